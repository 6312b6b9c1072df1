package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader

/**
 * The satisfaction form: its title and one entry per option; the option that the driver picks is
 * uploaded, then the listener is told and the form closes.
 */
class SatisfactionFeedbackFragment : DialogFragment() {

    /**
     * Held only in memory; it is not restored when the system recreates the dialog.
     */
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Arguments must hold data_feedbackSatisfaction; requireArguments and the cast throw
        // otherwise.
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        root.addView(KfTextView(requireContext()).also { it.text = satisfaction.titleEvaluate })
        val options = LinearLayout(requireContext())
        root.addView(options)
        for (content in satisfaction.contentEvaluateCollection) {
            options.addView(EvaluateContentView(requireContext()).also {
                it.setStateIcon(content.stateEvaluate, content.iconUnchoseUrl)
                it.setDescription(content.iconText)
                // order_id is read at tap time; a missing one gives null, which uploads as an
                // empty oid.
                it.setOnClickListener { submit(args.getString("order_id"), content.stateEvaluate) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        return root
    }

    private fun submit(oid: String?, stateEvaluate: Int) {
        QuestionUploader().uploadEvaluate(oid, stateEvaluate, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A null response means a null errno, not 0, so the form stays open.
                if (response?.errno != 0) return
                listener?.onSubmitCommit()
                dismissAllowingStateLoss()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }
}
