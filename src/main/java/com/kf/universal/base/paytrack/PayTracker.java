/*
 * Sends tracking events through OmegaSDK and adds order context from PayParamsStore when pay
 * params are stored. When none are stored, the event goes out with the caller's map unchanged,
 * which may be null.
 */
package com.kf.universal.base.paytrack;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {

    public static void track(String eventId) {
        track(eventId,null);
    }

    public static void track(String eventId,Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsStore.INSTANCE.getPayParams();
        if (payParams != null) {
            // The caller's own map is changed in place, and the five keys below overwrite any
            // same-named entries it already had.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(TrackKeys.ContractKeys.businessId, payParams.bid);
            params.put(TrackKeys.ContractKeys.orderId, payParams.oid);
            params.put(TrackKeys.ContractKeys.orderStatus, payParams.orderStatus);
            params.put(TrackKeys.ContractKeys.carLevel, payParams.carLevel);
            // Prepay orders always report source 1, matching the ContractKeys meaning of 1 as a
            // prepaid order; otherwise the stored source is used.
            params.put(TrackKeys.ContractKeys.source, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventId,params);
    }
}
