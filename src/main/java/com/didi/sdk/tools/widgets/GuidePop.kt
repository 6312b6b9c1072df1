package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A guide bubble shown below a view: a popup window around the given content. */
class GuidePop private constructor(private val window: PopupWindow) {

    fun isShowing(): Boolean = window.isShowing

    fun dismiss() {
        window.dismiss()
    }

    /** Shows the bubble below [anchor], moved by x and y; a bubble already showing moves there. */
    fun showAtAnchor(anchor: View, x: Int, y: Int) {
        // update keeps the same window; -1 width and height keep its current size.
        if (window.isShowing) {
            window.update(anchor, x, y, -1, -1)
        } else {
            window.showAsDropDown(anchor, x, y)
        }
    }

    class Builder {
        private var contentView: View? = null
        private var showArrow = true
        private var dismissOnOutsideTouch = true
        private var focusable = false

        fun setContentView(view: View?) = apply { contentView = view }
        fun setShowArrow(show: Boolean) = apply { showArrow = show }
        fun setDismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun build(context: Context): GuidePop {
            // Without a content view, the bubble holds an empty View. Detaching it from an old
            // parent lets it be added again without an exception.
            var content: View = contentView ?: View(context)
            (content.parent as? ViewGroup)?.removeView(content)
            // The arrow is a centred line of text stacked above the content.
            if (showArrow) {
                content = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(TextView(context).apply { text = "\u25B2"; gravity = Gravity.CENTER })
                    addView(content)
                }
            }
            // focusable lets the popup take key input, including the back key.
            val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            window.isOutsideTouchable = dismissOnOutsideTouch
            // Colour 0 is transparent; a background is what lets outside touches dismiss the popup
            // on older Android versions.
            window.setBackgroundDrawable(ColorDrawable(0))
            return GuidePop(window)
        }
    }
}
