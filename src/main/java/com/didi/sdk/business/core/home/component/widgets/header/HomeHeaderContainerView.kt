package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.KfTextView

/** The home list's header: its title and subtitle. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val titleView = KfTextView(context).apply { textSize = 20f }
    private val subTitleView = KfTextView(context)

    init {
        orientation = VERTICAL
        // Full width, with height set by the two texts.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subTitleView.text = info.subTitle
    }

    /** A partial update: "title" and "sub_title" change one text each. */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // A key present with a null or non-String value clears its text; a missing key leaves the
        // text as it is.
        if (payloads.containsKey("title")) titleView.text = payloads["title"] as? String
        if (payloads.containsKey("sub_title")) subTitleView.text = payloads["sub_title"] as? String
    }
}
