package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** A row of filters; a tap on one tells the layout's listener, then runs the filter's own action. */
class SFCFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onReceiveClick()
    }

    /**
     * Hears a tap on any filter, before that filter's own action runs.
     */
    var onItemClickListener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    /** Adds a filter showing [title]; the returned view shows the filter's current choice. */
    fun addItem(title: String, onClick: () -> Unit): TextView {
        // In the color list below, states match in order, so the empty catch-all must stay last.
        val item = TextView(context).apply {
            text = title
            // a filter with a choice is shown selected
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(context.getColor(R.color.color_1586F0), 0xFF333333.toInt())))
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            setOnClickListener {
                // The layout's listener runs first, then the filter's action.
                onItemClickListener?.onReceiveClick()
                onClick()
            }
        }
        // Width 0 with weight 1 shares the row evenly: three filters each get a third.
        addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return item
    }
}
