package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

/**
 * Sign server calls of the payment settings screen.
 */
public interface PaySignService extends RpcService {

    /**
     * Posts params as the request body. The callback runs on the main thread, so it may touch
     * views directly.
     */
    @Path("/bankcard/info")
    void queryBankCardInfo(@BodyParameter("") Map<String, Object> params,
                           @TargetThread(ThreadType.MAIN) RpcService.Callback<BankCardInfo> callback);
}
