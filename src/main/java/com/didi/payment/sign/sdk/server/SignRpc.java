/*
 * Declares the four remote calls that SignApiImpl invokes through an object built from
 * SignRpc.class and a host. Each call takes a string-keyed parameter map and a callback typed by
 * its result bean: SignResult for signing, SignStatus for both the polling query and the info
 * query, and SignCancelResult for cancelling. The annotations come from the foundation rpc
 * annotation package. The ones on the interface, including one that names HeaderInterceptor, sit
 * above all four methods. Each method returns Object, which SignApiImpl ignores.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.hundredseventysevennxgwsi;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevengrhoun;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenhjahdy;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenrlbthmrn;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenvnlfbm;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenzmtsrcsi;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;

import java.util.Map;

/**
 * 无密支付统一接口
 */
@hundredseventysevengrhoun(hundredseventysevenikpsbxm = 30_000)
@hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/web_wallet/passenger")
@hundredseventysevenhjahdy(hundredseventysevenikpsbxm = HeaderInterceptor.class)
public interface SignRpc extends hundredseventysevenxaasg {

    /**
     * Called by sign. Like the other three methods, it pairs the interface's string annotation
     * type with its own value and names two classes from the foundation gson package. Its map
     * parameter's annotation carries an empty string, and its callback parameter is marked
     * ThreadType.MAIN.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/withholdSign")
    @com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = hundredseventysevennxgwsi.class)
    Object withholdSign(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                        @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignResult> callBack);


    /**
     * Called by pollSignStatus with channel_id and polling_times, plus action_type and sign_scene
     * when those apply.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/withholdPollingQuery")
    @com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = hundredseventysevennxgwsi.class)
    Object withholdPollingQuery(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                                @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callBack);

    /**
     * Called by cancelSign, whose map differs from the polling map only by lacking polling_times.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/withholdCancel")
    @com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = hundredseventysevennxgwsi.class)
    Object withholdCancel(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                          @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignCancelResult> callBack);


    /**
     * Called by querySignInfo with the common parameters alone, yet it delivers the same
     * SignStatus type as the polling query.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/withholdSignInfo")
    @com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = hundredseventysevennxgwsi.class)
    Object withholdSignInfo(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                            @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callBack);

}
