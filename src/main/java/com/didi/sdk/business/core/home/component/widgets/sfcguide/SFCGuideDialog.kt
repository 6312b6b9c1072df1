/*
 * Shows a full-screen guide dialog that back presses and outside taps cannot close, so its button
 * is the only way out. The button first calls the optional listener and then dismisses. The view
 * is inflated once when the fragment is built. onCreateView then applies the window config and
 * status bar color before returning that view, and a posted task later moves the guide layout
 * below the status bar. The companion's show passes a new instance to DialogManager, using the top
 * activity's fragment manager.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment.DialogConfig

/** A dialog that the system restores has no listener: its button then only closes it. */
class SFCGuideDialog(private val listener: OnOperateListener? = null) : SimpleBaseDialogFragment() {

    /**
     * Called from the button's click handler before the dialog is dismissed.
     */
    interface OnOperateListener {
        fun onClickIKnown()
    }

    /**
     * Inflated with the application context when the instance is constructed, so every
     * onCreateView call of this instance returns the same view tree.
     */
    private val binding =
        HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext()))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        StatusBarUtil.setStatusBarColor(dialog?.window, R.color.transparent, true)
        val builder = DialogConfig.Builder().apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dimAmount = 1f
        }
        setConfig(builder.build())
        adaptTopOffset()
    }

    private fun adaptTopOffset() {
        // Once laid out, add a top margin so the guide layout starts no higher than the status bar's bottom
        binding.guideLayout.post {
            // getLocationOnScreen fills index 0 with x and index 1 with y, so only index 1 is
            // read.
            val location = IntArray(2)
            binding.guideLayout.getLocationOnScreen(location)
            val relativeY = location.getOrNull(1)
            // Only a top above the status bar's bottom is adjusted; for example, a status bar
            // height of 80 and y 0 give a topMargin of 80.
            val statusBarHeight = statusBarHeight()
            if (relativeY != null && relativeY < statusBarHeight) {
                binding.guideLayout.layoutParams =
                    (binding.guideLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // The margin is set to the gap itself rather than added to any existing
                        // margin.
                        topMargin = statusBarHeight - relativeY
                    }
            }
        }
    }

    private fun statusBarHeight(): Int {
        val res = appContext().resources
        // Looks up the platform's status bar dimension by name. An id of 0 means it was not found,
        // so the height is 0 and the offset check only fires for a negative y.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    private fun initListener() {
        binding.knowButton.setOnClickListener {
            // The listener runs first, so it sees the dialog still showing.
            listener?.onClickIKnown()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(listener: OnOperateListener) {
            // The dialog goes to whatever activity is on top of the stack when show is called. If
            // that activity is not a FragmentActivity, the fragment manager passed on is null.
            val activity = ActivityStackManager.getInstance().topActivity
            val fragment = SFCGuideDialog(listener)
            DialogManager.getInstance().show((activity as? FragmentActivity)?.supportFragmentManager, fragment, 0)
        }
    }
}
