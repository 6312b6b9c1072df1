package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * One option of the trip-end evaluation: an icon over its text. A question's answer shows as
 * selected once the question is answered.
 */
class EvaluateContentView(context: Context) : LinearLayout(context) {

    private val icon = NetImageView(context)
    private val description = KfTextView(context)
    var oid: String? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 40dp in pixels; at density 2.0 the icon is 80 by 80.
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        description.gravity = Gravity.CENTER
        addView(description, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    fun bindQuestion(answerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        // Any status other than 1 clears the selection, so rebinding a view resets it.
        isSelected = answerStatus == 1
        // The answer text goes to accessibility only, not to the visible description.
        contentDescription = answerText
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setStateIcon(stateEvaluate: Int, url: String?) {
        icon.setImageUrl(url)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        description.setTextColor(ContextCompat.getColor(context, color))
    }

    fun getDescription(): CharSequence = description.text
}
