package com.didi.sdk.business.core.sfc.home.widget

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

/**
 * The city's business areas under their districts; a tap on an area tells the listener the area
 * and its district, and closes the list.
 */
class SFCBusinessAreaDialog(
    private val groups: List<SFCBusinessAreaResponse.Group> = emptyList(),
    private val listener: OnSelectBusinessAreaChangedListener? = null
) : SimpleBaseDialogFragment() {

    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog that the system restores has neither its areas nor its listener: it closes.
        if (listener == null) dismissAllowingStateLoss()
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        groups.forEach { group ->
            val parent = group.parent ?: return@forEach
            list.addView(TextView(context).apply {
                text = parent.name
                setTypeface(typeface, Typeface.BOLD)
                setPadding(32, 24, 32, 8)
            })
            group.children.orEmpty().forEach { child ->
                list.addView(TextView(context).apply {
                    text = child.name
                    setPadding(64, 16, 32, 16)
                    setOnClickListener {
                        listener?.onChanged(parent, child)
                        dismiss()
                    }
                })
            }
        }
        return ScrollView(context).apply { addView(list) }
    }
}
