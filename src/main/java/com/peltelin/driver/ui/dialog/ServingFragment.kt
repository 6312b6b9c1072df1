package com.peltelin.driver.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/**
 * The content of the serving popup: the recommended passenger's title and words, and a button
 * that closes the popup.
 */
class ServingFragment(
    private val data: RecommendPsgResponse.Data? = null,
    private val listener: ServingListener? = null
) : Fragment() {

    interface ServingListener {
        fun onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply { text = data?.title })
            addView(TextView(context).apply { text = data?.content })
            addView(Button(context).apply {
                id = R.id.serving_popup_close
                setText(R.string.hh_serving_popup_close)
                setOnClickListener { listener?.onDismiss() }
            })
        }
    }
}
