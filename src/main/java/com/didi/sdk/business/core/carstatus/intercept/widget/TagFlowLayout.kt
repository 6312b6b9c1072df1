package com.didi.sdk.business.core.carstatus.intercept.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo

/** A row of tags, one text each. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setTags(tags: MutableList<TagInfo>?) {
        // Clears the old tags first, so a second call replaces the row instead of adding to it.
        removeAllViews()
        tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setPadding(0, 0, 16, 0)
            })
        }
        // A null or empty list hides the row, so it takes no room.
        visibility = if (childCount > 0) VISIBLE else GONE
    }
}
