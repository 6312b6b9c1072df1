package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader

/**
 * The detail of one satisfaction option: its text and explanation. Before the trip is rated
 * (is_evaluated 0) the driver can submit it; after the upload the host is told to refresh.
 */
class EvaluateDetailFragment : DialogFragment() {

    /**
     * Held only in memory; a dialog that the system recreates comes back with no listener.
     */
    private var onRefresh: (() -> Unit)? = null

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Arguments must hold data_evaluate as a ContentEvaluate; requireArguments and the cast
        // both throw otherwise.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        root.addView(KfTextView(requireContext()).also { it.text = content.iconText })
        root.addView(KfTextView(requireContext()).also { it.text = content.explainText })
        // A missing is_evaluated reads as 0, so the submit button shows unless the arguments say
        // the trip is rated.
        if (args.getInt("is_evaluated") == 0) {
            root.addView(Button(requireContext()).also { button ->
                button.setText(android.R.string.ok)
                button.setOnClickListener { submit(args.getString("order_id"), content) }
            })
        }
        return root
    }

    private fun submit(oid: String?, content: ContentEvaluate) {
        QuestionUploader().uploadEvaluate(oid, content.stateEvaluate, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A null response gives a null errno, which is not 0, so it counts as a failure
                // and the dialog stays open.
                if (response?.errno != 0) return
                onRefresh?.invoke()
                // Allows state loss because the answer can arrive after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }
}
