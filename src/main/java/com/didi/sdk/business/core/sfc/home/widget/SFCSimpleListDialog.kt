package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

/** A list of choices, one per row; a tap on a row tells the listener and closes the list. */
class SFCSimpleListDialog(
    private val items: List<PickItem> = emptyList(),
    private val listener: OnSelectChangedListener? = null
) : SimpleBaseDialogFragment() {

    /** One row: its text, and what it stands for. */
    data class PickItem(val name: String?, val value: Any?)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog that the system restores has neither its items nor its listener: it closes.
        if (listener == null) dismissAllowingStateLoss()
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        items.forEach { item ->
            list.addView(TextView(inflater.context).apply {
                text = item.name
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    listener?.onChanged(item)
                    dismiss()
                }
            })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }
}
