package com.didi.sdk.business.core.home.component.widgets.jingang

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.home.model.HomePageInfo.JinGangInfo.JinGang
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/** The home page's row of entries (JinGang): an icon and a name each, a tap opens its link. */
class HomeJinGangView(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(list: MutableList<JinGang>?, position: Int) {
        // A rebind clears the old entries; a null list leaves the row empty.
        removeAllViews()
        list?.forEach { entry ->
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                // The icon is 96 by 96 pixels.
                addView(NetImageView(context).apply { loadImage(entry.icon) }, LayoutParams(96, 96))
                addView(KfTextView(context).apply { text = entry.name })
                setOnClickListener { BrowserLauncher.getInstance().open(context, entry.jumpUrl) }
            }
            // Width 0 with weight 1 shares the row equally, so four entries get a quarter each.
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
