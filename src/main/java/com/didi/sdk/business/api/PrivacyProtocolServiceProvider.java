package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Signs a privacy or service agreement for the driver; a provider registered through the service
 * loader takes over from {@link ProtocolServiceLocator}'s own signing.
 */
@ServiceInterface
public interface PrivacyProtocolServiceProvider {

    /**
     * The outcome is told through the callback; how and when is up to the provider.
     */
    void sign(SignParams params, PrivacyProtocolShowCallback callback);

    /** What is signed: the agreement, whether the driver agreed, and the business it is for. */
    class SignParams {
        /**
         * When false and no provider is registered, ProtocolServiceLocator refuses without asking
         * the server.
         */
        public boolean isAgree;
        public String agreementUrl;
        public String agreementName;
        public String agreementVersion;
        public String agreementType;
        public String signType;
        public String link;
        /**
         * Sent to the server as biz_id and order_id.
         */
        public String bizId;
        public String orderId;
    }

    /** The outcome of one sign. */
    interface PrivacyProtocolShowCallback {
        void onDialogShown();

        void onSignSucceed();

        void onSignFailed();

        void onRefused();
    }
}
