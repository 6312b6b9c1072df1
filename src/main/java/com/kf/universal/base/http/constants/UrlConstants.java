/*
 * Base hosts and path prefixes that pay-service request URLs are built from.
 */
package com.kf.universal.base.http.constants;

public class UrlConstants {
    public static final String PAY_HOST = "https://pay.service.example";

    public static final String COMMON_HOST = "https://common.service.example";

    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";

    public static final String WEB_WALLET_PATH = "/web_wallet/passenger/pay";
}
