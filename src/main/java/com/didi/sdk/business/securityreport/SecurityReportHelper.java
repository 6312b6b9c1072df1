/*
 * Static facade over SecurityWrapper. init starts the wrapper in one of two modes and registers an
 * info provider that supplies phone, uid and ticket from UserInfoApi. Each report method sends one
 * fixed event name together with the caller's string. refresh, updateKey, onTouch and
 * getSecurityToken pass straight through to the wrapper. Only init catches exceptions; every other
 * method lets any wrapper exception reach its caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.UserInfoApi;
import com.didi.security.wireless.adapter.SecurityInfoProvider;
import com.didi.security.wireless.adapter.SecurityWrapper;

public class SecurityReportHelper {
    /**
     * Used only as the tag of init's error log.
     */
    private static final String TAG = "SecurityReportHelper -> ";
    /**
     * These event names are the first argument to reportEvent, and each report method uses exactly
     * one of them.
     */
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";//抢单过程
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";// 抢单
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";// 拒单
    private static final String EVENT_START_CHARGE = "event_start_charge";//开始充电
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";//停止充电



    public static void init(Application application, boolean needEncrypt) {
        try {
            // needEncrypt true selects COM mode and false selects UNCOM; this runs before the
            // provider is registered.
            SecurityWrapper.init(application, needEncrypt ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);
            // The getters query UserInfoApi on each call, so they return the current user's values
            // rather than those at init time.
            SecurityWrapper.setInfoProvider(application, new SecurityInfoProvider() {

                // The int passed to onInit is ignored.
                @Override
                public void onInit(int i) {

                }

                @Override
                public String getPhone() {
                    return UserInfoApi.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return UserInfoApi.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return UserInfoApi.getInstance().getTicket();
                }
            });
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller cannot see that init failed; if the
            // wrapper's init throws, the provider is never set.
            ApiLogger.getInstance().error(TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrderJoin(String jsoString) {
        // The payload is passed unchanged, with no null or format check here.
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, jsoString);
    }

    public static void reportGrabOrder(String grabInfo) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, grabInfo);
    }

    public static void reportRefuseOrder(String refuseOrderInfo) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, refuseOrderInfo);
    }

    public static void reportSpeedOrder(String jsoString) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, jsoString);
    }

    public static void reportStartCharge(String jsoString) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, jsoString);
    }

    public static void reportStopCharge(String jsoString) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, jsoString);
    }

    public static void refresh() {
        SecurityWrapper.refresh();
    }

    public static void updateKey(String key) {
        SecurityWrapper.updateKey(key);
    }

    public static void onTouch(MotionEvent event) {
        SecurityWrapper.onTouch(event);
    }

    /**
     * The bridge passes a url as the key; the token comes back unchanged.
     */
    public static String getSecurityToken(String key) {
        return SecurityWrapper.getToken(key);
    }
}
