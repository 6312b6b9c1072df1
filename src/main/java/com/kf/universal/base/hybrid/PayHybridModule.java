/*
 * Exposes four handlers to web-page JavaScript under the names in their annotations, and each one
 * ends by setting an RESULT_OK Intent on the container's activity and finishing it, so the opener
 * receives the outcome through its activity-result path. Coupon selection and cancellation share
 * the coupon id and best-combination fields and both go through finishWithResult. Deduction and
 * refresh build their own Intents instead. The jsCallback argument is not called by any handler,
 * so the page gets no reply.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredseventysevennxgwsi;
import com.didi.onehybrid.jsbridge.hundredseventysevenvnlfbm;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * Last coupon id sent to the caller; set to an empty string by cancelSelectedCoupon.
     */
    private String mTicketId;
    /**
     * Stays 0 until a selection sets it; cancelSelectedCoupon does not reset it, so a cancel sends
     * whatever value was stored last.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }

    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = "selectedCoupon")
    public void selectedCoupon(JSONObject obj, hundredseventysevennxgwsi jsCallback) {

        // optString yields an empty string when coupon_id is absent, and optInt yields 0 for a
        // missing flag, so a bare call reads the same as a cancel.
        mTicketId = obj.optString("coupon_id");
        selectBestCombination = obj.optInt("select_best_combination");
        finishWithResult();
    }

    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject obj, hundredseventysevennxgwsi jsCallback) {
        mTicketId = "";
        finishWithResult();
    }

    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = "selectDeduction")
    public void selectDeduction(JSONObject obj, hundredseventysevennxgwsi jsCallback) {
        Intent data = new Intent();
        // The whole JSON payload is passed on as one string, leaving parsing to the receiving
        // activity.
        data.putExtra("param_change_dachejin",obj.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    /**
     * @Description 刷新页面
     */
    @hundredseventysevenvnlfbm(hundredseventysevenikpsbxm = "refreshPayInfo")
    public void refreshPayInfo(JSONObject obj, hundredseventysevennxgwsi jsCallback) {
        LogUtil.fi(TAG,"refreshPayInfo");
        Intent data = new Intent();
        // Carries no data, only a true flag telling the caller to reload pay info.
        data.putExtra("param_refresh_payinfo",true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("para_coupons_select", mTicketId) ;
        data.putExtra("para_select_best_combination", selectBestCombination);
        // The result must be set before finish, because the activity delivers the result it holds
        // at the moment it finishes.
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }
}
