package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.LinearLayout
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.KfTextView

/** The platform rules block: a title and one link a rule. */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(info: HomePageInfo.ServInfo) {
        // Clears first, so a rebind replaces the title and rules instead of adding to them.
        removeAllViews()
        addView(KfTextView(context).apply { text = info.title })
        // A null rules list shows the title alone.
        info.rules?.forEach { rule ->
            addView(KfTextView(context).apply {
                text = rule.name
                setOnClickListener { BrowserLauncher.getInstance().open(context, rule.jumpUrl) }
            })
        }
    }
}
