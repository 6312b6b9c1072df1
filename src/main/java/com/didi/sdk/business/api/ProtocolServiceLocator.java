package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Signs agreements through the registered {@link PrivacyProtocolServiceProvider}; without one it
 * sends the sign to the server itself. A driver who did not agree is refused at once.
 */
public final class ProtocolServiceLocator {
    public static final ProtocolServiceLocator instance = new ProtocolServiceLocator();

    private ProtocolServiceLocator() {
    }

    public static ProtocolServiceLocator getInstance() {
        return instance;
    }

    public void sign(PrivacyProtocolServiceProvider.SignParams params,
                     PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback callback) {
        // A registered provider gets every sign, agreed or not. The refusal check below applies
        // only to the built-in path.
        PrivacyProtocolServiceProvider provider = ServiceLoader.load(PrivacyProtocolServiceProvider.class).get();
        if (provider != null) {
            provider.sign(params, callback);
            return;
        }
        // Nothing is sent for a refusal; onRefused is called at once, on the caller's thread.
        if (!params.isAgree) {
            callback.onRefused();
            return;
        }
        // The signed-in driver's auth params, plus every SignParams field except isAgree.
        NetRequest request = new NetRequest.Builder()
                .path("dSignAgreement/index")
                .params(LoginInfo.getInstance().getAuthParams())
                .param("agreement_url", params.agreementUrl)
                .param("agreement_name", params.agreementName)
                .param("agreement_version", params.agreementVersion)
                .param("agreement_type", params.agreementType)
                .param("sign_type", params.signType)
                .param("link", params.link)
                .param("biz_id", params.bizId)
                .param("order_id", params.orderId)
                .build();
        NetManager.getInstance().send(request, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                // Only errno 0 counts as signed; a null body or any other errno fails.
                if (response != null && response.errno == 0) {
                    callback.onSignSucceed();
                } else {
                    callback.onSignFailed();
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // A transport error also fails, so both answer paths end in succeed or fail.
                callback.onSignFailed();
            }
        });
    }
}
