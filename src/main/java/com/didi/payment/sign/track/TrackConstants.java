/*
 * Holds string constants for analytics, with event names in EventNames and parameter keys in
 * ParamKeys. Within this code, SignTracker adds passengerId and cityId on every track call and
 * picks among the bind-error event names in trackBindError.
 */
package com.didi.payment.sign.track;

public class TrackConstants {
    /**
     * Any value handed to SignTracker becomes the OmegaSDK event name exactly as written, so
     * renaming one changes which event is recorded.
     */
    public static class EventNames{
        public static final String walletTravelcardSw = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String walletTravelcardCk = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String walletTehuifanliSw = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String walletTehuifanliCk = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String walletPaymentGuideCk = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String walletPaymentInsuredCk = "tone_p_x_wallet_payment_payment_insured_ck";

        public static final String payseSignChannelSw = "kf_payset_sign_channel_sw";
        public static final String payseSignChannelCk = "kf_payset_sign_channel_ck";
        public static final String payseSignChannelCloseCk = "kf_payset_sign_channel_close_ck";
        public static final String payseSignChannelClosePopupCancelCk = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String payseSignChannelClosePopupConfirmCk = "kf_payset_sign_channel_close_popup_confirm_ck";

        public static final String autopayReturnBtCk = "kf_autopay_return_bt_ck";
        public static final String autopayPopupSw = "kf_autopay_popup_sw";
        public static final String autopayPopupCloseCk = "kf_autopay_popup_close_ck";
        public static final String autopayPaywayItemCk = "kf_autopay_payway_item_ck";

        /**
         * trackBindError chooses only passwordFreeWechatBindError and passwordFreeAlipayBindError
         * from this group.
         */
        public static final String passwordFreeNetbankBindError = "tong_p_x_password_free_netbank_bind_error";
        public static final String passwordFreeWechatBindError = "tong_p_x_password_free_wechat_bind_error";
        public static final String passwordFreeQqBindError = "tong_p_x_password_free_qq_bind_error";
        public static final String passwordFreeAlipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String pay19BindError = "tong_p_x_19pay__bind_error";
    }

    /**
     * Keys placed into event parameter maps; passengerId and cityId are filled on every
     * SignTracker.track call.
     */
    public static class ParamKeys{
        public static final String passengerId = "passenger_id";
        public static final String cityId = "city_id";
        public static final String btTxt = "bt_txt";
        /**
         * Holds the same string as SignApiImpl.channelId, but the two constants are separate.
         */
        public static final String channelId = "channel_id";
        public static final String payChannel = "pay_channel";
        public static final String autoPayStatus = "auto_pay_status";
    }
}
