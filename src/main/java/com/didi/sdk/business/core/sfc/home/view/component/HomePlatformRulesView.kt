package com.didi.sdk.business.core.sfc.home.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse

/** The platform's rules on the SFC home page: a title, then one row per rule opening its page. */
class HomePlatformRulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bind(rules: SFCIndexResponse.ServInfo?) {
        // Clearing first keeps a rebind from stacking rows, and a null rules leaves the view
        // empty.
        removeAllViews()
        rules ?: return
        addView(TextView(context).apply { text = rules.title })
        // A null rule list shows only the title.
        rules.rules.orEmpty().forEach { rule ->
            addView(TextView(context).apply {
                text = rule.name
                // Padding is in pixels, not dp.
                setPadding(0, 16, 0, 16)
                setOnClickListener { BrowserLauncher.getInstance().open(context, rule.link) }
            })
        }
    }
}
