/*
 * Shows a popup that offers password-free payment, built from a SignGuideModel, an optional
 * direct-pay text and a PaymentModeCallback handed in through setData. initView fills the title,
 * subtitle, bubble, image and button text from the model. It picks the button background and
 * channel logo by payChannel, then wires the close, confirm and direct-pay clicks. Each click
 * sends a tracking event carrying the model's allowance and pay channel. Confirm and direct-pay
 * also pass a mode constant to the callback, and Glide loads every image with its placeholder
 * reused as the error image.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.sdk.view.SimplePopupBase
import com.kf.universal.base.paytrack.PayTracker
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.onecar.util.visibleOrInvisible
import com.kf.universal.pay.sdk.method.model.SignGuideModel

// 免密支付弹窗
class WithoutCodeGuideDialog : SimplePopupBase() {

    /**
     * Assigned only in setData, and initView reads it, so setData must run before the view is
     * built; a dialog that the system restores without it dismisses itself.
     */
    private lateinit var mSignGuideModel: SignGuideModel
    /**
     * If notNullOrBlankToVisible rejects this text, the direct-pay link falls back to the model's
     * label.
     */
    private var mDirectPayText: String? = null
    /**
     * Stays null until setData runs; the click handlers then skip the callback but still track,
     * and direct-pay still dismisses.
     */
    private var mCallback: PaymentModeCallback? = null

    override fun getLayout(): Int {
        return R.layout.dialog_withoutcode_guide
    }

    override fun initView() {
        if (!::mSignGuideModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // The non-null assertions throw if the layout lacks any of these ids.
        val title = mRootView.findViewById<TextView>(R.id.dialog_title)!!
        title.visibleOrInvisible(mSignGuideModel.title)

        val subtitle = mRootView.findViewById<TextView>(R.id.dialog_subtitle)!!
        subtitle.notNullOrBlankToVisible(mSignGuideModel.subtitle)

        val close = mRootView.findViewById<ImageView>(R.id.dialog_close)!!
        close.setOnClickListener {
            // Tracking after dismiss still works because it reads the stored model, not any view.
            dismiss()
            track("kf_pay_end_pay_close_ck", mSignGuideModel)
        }

        val payAdvantage = mRootView.findViewById<TextView>(R.id.dialog_bubble)!!
        // The listener returns false for whatever notNullOrBlankToVisible passes it.
        payAdvantage.notNullOrBlankToVisible(mSignGuideModel.bubble) { _, _ ->
            track("kf_pay_end_pay_bubble_sw", mSignGuideModel)
            false
        }

        val img = mRootView.findViewById<ImageView>(R.id.dialog_img)!!
        loadLogo(img, mSignGuideModel.imageUrl, R.drawable.universal_img_withoutcode_dialog)

        val btnText = mRootView.findViewById<TextView>(R.id.dialog_btn_text)!!
        btnText.setTextOrDefault(mSignGuideModel.buttonText, "先乘后付（下车自动扣费）")

        val channelLogo = mRootView.findViewById<ImageView>(R.id.dialog_logo)!!
        val btnBg = mRootView.findViewById<View>(R.id.dialog_btn_bg)!!
        // 134 and 194 pick the universal_btn_bg_ali and universal_btn_bg_wechat backgrounds with
        // matching default logos. Any other value gets the universal_btn_bg_pig background.
        when (mSignGuideModel.payChannel) {
            134 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_ali)
                loadLogo(channelLogo, mSignGuideModel.logoUrl, R.drawable.universal_ic_zhifubao)
            }
            194 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_wechat)
                loadLogo(channelLogo, mSignGuideModel.logoUrl, R.drawable.universal_ic_wechat)
            }
            else -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_pig)
                // Placeholder 0 supplies no fallback drawable resource for a missing or failing
                // logoUrl.
                loadLogo(channelLogo, mSignGuideModel.logoUrl, 0)
            }
        }

        // The main (password-free) button reports WithoutCodeMode but does not dismiss; closing
        // after it is left to the callback.
        btnBg.setOnClickListener {
            mCallback?.onClickPayment(PaymentModeCallback.WithoutCodeMode)
            track("kf_pay_end_pay_confirm_ck", mSignGuideModel)
        }

        val directPay = mRootView.findViewById<TextView>(R.id.dialog_btn_direct)!!
        // Here the label is either directLabel or "直接支付", and the view is forced visible whatever
        // the helper did.
        if (!directPay.notNullOrBlankToVisible(mDirectPayText)) {
            directPay.setTextOrDefault(mSignGuideModel.directPayLabel, "直接支付")
            directPay.visibility = View.VISIBLE
        }
        // The direct-pay link reports DirectMode and dismisses itself.
        directPay.setOnClickListener {
            mCallback?.onClickPayment(PaymentModeCallback.DirectMode)
            dismiss()
            track("kf_pay_end_pay_refuse_ck", mSignGuideModel)
        }
    }

    private fun loadLogo(logo: ImageView, url: String?, placeholder: Int) {
        // When the fragment has no context, the image is silently left unloaded.
        context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(logo)
        }
    }

    fun setData(signGuideModel: SignGuideModel, directPayText: String?, callback: PaymentModeCallback) {
        this.mSignGuideModel = signGuideModel
        this.mDirectPayText = directPayText
        this.mCallback = callback
    }

    interface PaymentModeCallback {
        companion object {
            /**
             * These two values are the only modes this dialog reports through onClickPayment.
             */
            const val DirectMode = 1
            const val WithoutCodeMode = 2
        }

        fun onClickPayment(payMode: Int)
    }

    private fun track(eventId: String, model: SignGuideModel) {
        // The map takes Any? values, so a null allowance is passed through as is.
        val map = hashMapOf<String, Any?>()
        map["is_allowance"] = model.allowance
        map["pay_channel"] = model.payChannel
        PayTracker.track(eventId, map)
    }
}
