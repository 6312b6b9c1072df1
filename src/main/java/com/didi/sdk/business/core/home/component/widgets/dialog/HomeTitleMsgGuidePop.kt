/*
 * Shows a floating guide bubble next to an anchor view, holding an optional network image and a
 * shortened message that opens a link when tapped. Each call to show stores the offsets and
 * content, inflates the layout only once, and rebuilds the popup when the text or link has
 * changed. It then loads the image and displays the bubble from the image callback, whether
 * loading succeeds or fails. The inflated view and popup are kept and reused across calls, and
 * hide dismisses the popup only while it is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeMsgTracker
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

internal class HomeTitleMsgGuidePop(private val anchorView: View) {

    private var mX: Int = 0
    private var mY: Int = 0
    private var mGuidePop: GuidePop? = null
    private var mContext = anchorView.context
    private var mJumpUrl = ""
    private var mBubbleText = ""
    /**
     * Set by show when the text or link differs from the previous call. initGuidePop reads it to
     * dismiss and rebuild the popup, and show clears it afterwards.
     */
    private var needReInitGuidePop = false
    private var mContentView: View? = null
    private var mHomeMsgPopView: View? = null
    private var mTvMsg: KfTextView? = null
    private var mNetImageView: NetImageView? = null


    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        mX = x
        mY = y
        if (mGuidePop == null) {
            initView()
        }
        // On the first call the empty defaults are compared, so a bubbleText such as "Hi" differs
        // from "" and sets the flag.
        if (mBubbleText != bubbleText || mJumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }
        mJumpUrl = jumpUrl
        mBubbleText = bubbleText

        // initGuidePop must run before the flag is reset, because it reads the flag to decide
        // whether to rebuild.
        if (mGuidePop == null || needReInitGuidePop) {
            initGuidePop()
            needReInitGuidePop = false
        }
        mNetImageView?.loadImage(
            imageUrl,
            callback = object : ImageLoader.DisplayCallback {
                override fun onLoadFail(): Boolean {
                    ApiLogger.getInstance().log(
                        TAG+ " load guide pop onLoadFail, url=$imageUrl"
                    )
                    // On failure the image is hidden but the bubble is still shown with its text
                    // alone.
                    mNetImageView?.setVisibility(View.GONE)
                    innerShow()
                    return false
                }

                override fun onLoadSucceed(drawable: Drawable?): Boolean {
                    mNetImageView?.setVisibility(View.VISIBLE)
                    innerShow()
                    return false
                }
            })
    }


    fun hide() {
        if (mGuidePop?.isShowing() == true) {
            mGuidePop?.dismiss()
        }
    }

    private fun cutText(text: String): String {
        var text = text
        // A 15-character text keeps its first 11 characters plus "...", giving 14 characters.
        // Texts of 11 characters or fewer are returned unchanged.
        if (text.length > 11) {
            text = text.substring(0, 11)
            text += "..."
        }
        return text
    }

    private fun initView() {
        mHomeMsgPopView =
            LayoutInflater.from(mContext)
                .inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        mNetImageView = mHomeMsgPopView?.findViewById(R.id.niv_image)
        mTvMsg = mHomeMsgPopView?.findViewById(R.id.tv_msg)
        mContentView = mHomeMsgPopView?.findViewById(R.id.home_msg_pop)
    }

    private fun initGuidePop() {
        mTvMsg?.setText(cutText(mBubbleText))
        // Fast repeated taps are ignored. Each accepted tap opens mJumpUrl as it stands at click
        // time and records a click.
        mContentView?.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            BrowserLauncher.getInstance()
                .openUrl(mContext, mJumpUrl)
            HomeMsgTracker.trackBubbleClick()
        }
        if (mGuidePop == null) {
            buildGuidePop()
        }
        if (needReInitGuidePop) {
            mGuidePop?.dismiss()
            buildGuidePop()
        }
    }

    private fun buildGuidePop() {
        mGuidePop =
            GuidePop.Builder()
                .setContentView(mHomeMsgPopView)
                .setShowArrow(false)
                .setDismissOnOutsideTouch(true)
                .setFocusable(false)
                .build(mContext)
    }

    private fun innerShow() {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // The bubble is placed relative to the anchor using the x and y offsets passed to show,
        // and each display is tracked.
        mGuidePop?.showAtAnchor(anchorView, mX, mY)
        HomeMsgTracker.trackBubbleShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
