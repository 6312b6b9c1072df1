package com.kf.universal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.jsbridge.hundredseventysevenvnlfbm
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.dialog.WithoutCodeGuideDialog
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import com.kf.universal.pay.sdk.method.model.UnionPayModel
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity
import com.unionpay.UPPayAssistEx
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PayScreensTest {

    @Test
    fun guidePopupShowsTheModelAndReportsEachButtonsMode() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val modes = mutableListOf<Int>()
        // A subtitle of a single space is treated as blank and hidden.
        val model = SignGuideModel().apply { title = "免密支付"; subtitle = " "; buttonText = "开通"; payChannel = 194; directPayLabel = "先不开通" }
        val dialog = WithoutCodeGuideDialog()
        dialog.setData(model, "", object : WithoutCodeGuideDialog.PaymentModeCallback {
            override fun onClickPayment(payMode: Int) { modes += payMode }
        })
        dialog.show(activity.supportFragmentManager, "guide")
        // Runs the pending fragment transaction so the dialog's view exists before requireView.
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)!!
        assertEquals("免密支付", text(R.id.dialog_title).text.toString())
        assertEquals(View.GONE, text(R.id.dialog_subtitle).visibility)
        assertEquals("开通", text(R.id.dialog_btn_text).text.toString())
        val direct = text(R.id.dialog_btn_direct)
        assertEquals("先不开通" to View.VISIBLE, direct.text.toString() to direct.visibility)
        // Each button reports its own mode and logs its own event. The last event carries
        // pay_channel from the model.
        root.findViewById<View>(R.id.dialog_btn_bg)!!.performClick()
        direct.performClick()
        assertEquals(listOf(WithoutCodeGuideDialog.PaymentModeCallback.WithoutCodeMode, WithoutCodeGuideDialog.PaymentModeCallback.DirectMode), modes)
        assertEquals(listOf("kf_pay_end_pay_confirm_ck", "kf_pay_end_pay_refuse_ck"), OmegaSDK.recentEvents().takeLast(2).map { it.eventId })
        assertEquals(194, OmegaSDK.recentEvents().last().allAttrs["pay_channel"])
    }

    @Test
    fun bridgeMethodsFoundByTheirJsNameFinishWithTheResult() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val module = PayHybridModule(object : HybridableContainer {
            override fun getActivity() = activity
        })
        // Looked up by the bridge name in its annotation, not by the Kotlin method name.
        val method = PayHybridModule::class.java.methods.single { it.getAnnotation(hundredseventysevenvnlfbm::class.java)?.hundredseventysevenikpsbxm == "selectedCoupon" }
        method.invoke(module, JSONObject("""{"coupon_id":"c1","select_best_combination":1}"""), null)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("c1", shadow.resultIntent.getStringExtra("para_coupons_select"))
        assertEquals(1, shadow.resultIntent.getIntExtra("para_select_best_combination", 0))
        assertTrue(activity.isFinishing)
        // Refreshing replaces the result intent with one flagging a pay-info refresh.
        module.refreshPayInfo(JSONObject(), null)
        assertTrue(shadow.resultIntent.getBooleanExtra("param_refresh_payinfo", false))
    }

    @Test
    fun unionPayStartsItsActivityAndMapsTheResult() {
        val host = Robolectric.setupActivity(Activity::class.java)
        val results = mutableListOf<String>()
        val method = UnionPayMethod<PrepayInfo>(host)
        method.mCallBack = object : PayMethod.PayCallBack {
            override fun onSuccess() { results += "ok" }
            override fun onError(code: Int, message: String) { results += "error $code" }
        }
        // Launches the intent that dopay started, so the transparent activity runs the payment and
        // reports through mCallBack.
        fun pay(): Intent {
            method.dopay(PrepayInfo().apply { unionPayParams = UnionPayModel().apply { orderInfo = "tn1" } })
            val started = shadowOf(host).nextStartedActivity
            Robolectric.buildActivity(UnionPayTransparentActivity::class.java, started).setup()
            return started
        }
        // A result set here applies to the next pay. The first pay, before any setResult, maps to
        // error 5, "success" to ok and "cancel" to error 1. The final "fail" is never used by a
        // pay.
        assertEquals("tn1", pay().getStringExtra("orderInfo"))
        UPPayAssistEx.setResult("success")
        pay()
        UPPayAssistEx.setResult("cancel")
        pay()
        UPPayAssistEx.setResult("fail")
        assertEquals(listOf("error 5", "ok", "error 1"), results)
    }
}
