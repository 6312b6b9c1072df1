package com.peltelin.driver.smartcall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.smartcall.api.config.CallView
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * The view of a smart call in progress: it names the order the call is about.
 */
class CallIngLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val entity: SecurityCallEntity
) : FrameLayout(context, attrs, defStyleAttr), CallView {

    /**
     * A null oid shows as empty text.
     */
    private val orderView = TextView(context).apply { text = entity.getOid() ?: "" }

    init {
        addView(orderView)
    }

    /**
     * The layout itself is the view handed to the smart call module.
     */
    override fun getView(): View = this
}
