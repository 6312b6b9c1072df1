/*
 * Declares the remote endpoints that VerifyApiImpl calls through proxies of this interface, one
 * proxy per base address. Every method carries a path string, takes one Map of request fields and
 * a callback tagged ThreadType.MAIN, and returns Object, which VerifyApiImpl ignores. Each
 * callback is parameterized with the bean type of the VerifyApi method it serves.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.hundredseventysevennxgwsi;
import com.didichuxing.foundation.net.rpc.http.hundredseventysevenikpsbxm.hundredseventysevenhjahdy;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevengrhoun;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenrlbthmrn;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenvnlfbm;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenzmtsrcsi;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * The value 30 * 1000L, that is 30000, is set once on the interface rather than on each method.
 */
@hundredseventysevengrhoun(hundredseventysevenikpsbxm = 30 * 1000L)
public interface VerifyRpc extends hundredseventysevenxaasg {

    /**
     * Unlike the other four methods, listChannels gives hundredseventysevenvnlfbm the
     * hundredseventysevennxgwsi class instead of hundredseventysevenjmdkpmqpn and adds a
     * hundredseventysevenrlbthmrn annotation to its params, so its request is set up differently
     * from theirs.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/v2/channel/list")
    @hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = hundredseventysevennxgwsi.class)
    Object listChannels(@com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2(hundredseventysevenikpsbxm = "") @hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                      @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> callback);

    /**
     * Receives the map built by getBindUrl: token, channel_id and a nested publicParam.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/channel/bind")
    @hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = com.didichuxing.foundation.net.rpc.http.hundredseventysevenjmdkpmqpn.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                     @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<BindUrlBean> callback);

    /**
     * Its map differs from the one checkIdentityV2 sends by the optional op_type field and its
     * value, and its path lacks the /v2 prefix; both paths deliver an IdentityBean.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/channel/identity/verify")
    @hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = com.didichuxing.foundation.net.rpc.http.hundredseventysevenjmdkpmqpn.class)
    Object checkIdentity(@com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                       @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback);

    /**
     * Called only from checkIdentityV2, whose map carries the token read from PublicParamUtils.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/v2/channel/identity/verify")
    @hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = com.didichuxing.foundation.net.rpc.http.hundredseventysevenjmdkpmqpn.class)
    Object checkIdentityV2(@com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                         @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback);

    /**
     * The only method reached through commonRpc, so it is the one path sent with the common base
     * address; its map holds code, source, caller and app_id.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/webapp/platform/oauth2/code2UnionId")
    @hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class)
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = com.didichuxing.foundation.net.rpc.http.hundredseventysevenjmdkpmqpn.class)
    Object getUnionId(@com.didichuxing.foundation.rpc.annotation.hundredseventysevenikpsbxm_2(hundredseventysevenikpsbxm = "") Map<String, Object> params,
                    @hundredseventysevenzmtsrcsi(hundredseventysevenikpsbxm = ThreadType.MAIN) hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<UnionIdBean> callback);
}
