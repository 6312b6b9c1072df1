/*
 * Shows a bottom-style dialog whose body is set up by a caller-supplied callback once the view
 * exists, with the base message text always hidden. The callback must be set before the view is
 * created. Button spacing depends on whether a message view is reported as shown.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo? = null) :
    HHDialogFragment(dialogInfo) {

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if it is read before
     * setOnInterceptPageInitCallBack has run.
     */
    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ):
        Boolean {
        // The text view is hidden even when content is non-null, so any body text must come from
        // the callback.
        msgTextView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // If the container's params are not LinearLayout params, the safe cast yields null and the
        // margin stays as super set it.
        var layoutParams: LinearLayout.LayoutParams? = buttonContainer()?.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            // Example: with no message the top margin is 0dp; with a message it is 34dp.
            layoutParams.topMargin =
                if (!msgViewShown) resources.getDimensionPixelSize(R.dimen._0_dp) else
                    resources.getDimensionPixelSize(R.dimen._34_dp)
            // The params are assigned again so that the view lays itself out with the new margin.
            buttonContainer()?.layoutParams = layoutParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
