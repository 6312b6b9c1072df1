/*
 * Shows a full-screen translucent dialog that hosts a ServingFragment built from the statically
 * stored passenger data, and raises the top activity's brightness while the dialog's view exists.
 * startFragment stores the data and then shows the dialog. When the child fragment reports
 * onDismiss, ServingPopupUtil is notified before the dialog closes. onDestroyView restores the
 * brightness.
 */
package com.peltelin.driver.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.TopActivityProvider
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.util.ServingPopupUtil
import kotlin.jvm.JvmStatic

class ServingPopupDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        if (!hasData()) {
            dismissAllowingStateLoss()
            return null
        }
        val rootView = inflater.inflate(R.layout.hh_serving_dialog_layout, container, false)
        // Makes the dialog window fill the screen in both directions, so the translucent theme
        // covers the whole display.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        childFragmentManager.beginTransaction().replace(R.id.serving_dialog, ServingFragment(mData,
                object : ServingFragment.ServingListener {
                    override fun onDismiss() {
                        ServingPopupUtil.onServingPopupDismissed()
                        dismissSelf()
                    }
                }
        )).commit()

        // Changes the top activity's window, not the dialog's own window.
        setBrightnessMax(TopActivityProvider.getInstance().getTopActivity(), true)
        return rootView
    }

    override fun onDestroyView() {
        setBrightnessMax(TopActivityProvider.getInstance().getTopActivity(), false)
        super.onDestroyView()
    }

    private fun setBrightnessMax(activity: Activity?, high: Boolean) {
        val params = activity?.window?.attributes

        // 1.0f forces full brightness. BRIGHTNESS_OVERRIDE_NONE hands control back to the user's
        // system setting.
        val brightness = if (high) 1.0f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        params?.screenBrightness = brightness
        // The attributes must be assigned back for the window to apply the new brightness. A null
        // activity or window changes nothing.
        activity?.window?.attributes = params
    }

    companion object {
        /**
         * Held statically because onCreateView reads it, so startFragment must run first. A later
         * call replaces it for any dialog not yet built; a dialog that the system restores before
         * any assignment dismisses itself.
         */
        private lateinit var mData: RecommendPsgResponse.Data

        private fun hasData(): Boolean = ::mData.isInitialized

        @JvmStatic
        fun startFragment(data: RecommendPsgResponse.Data) {
            // Returns without storing data or showing anything when the top activity is missing or
            // is not a FragmentActivity.
            val activity = TopActivityProvider.getInstance().getTopActivity() as? FragmentActivity ?: return
            mData = data
            ServingPopupDialogFragment().show(activity.supportFragmentManager, null)
        }
    }

    /**
     * 销毁当前fragment
     */
    fun dismissSelf() {
        dismissAllowingStateLoss()
    }
}
