package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * The app's dialog built from a [DialogServiceProvider.DialogInfo]: title, message and one button a
 * row; a button tells the listener its id and closes the dialog when it says so. Subclasses change
 * how the message and buttons show and add their own views in [onViewCreatedImpl].
 */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo? = null) : DialogFragment() {

    private var titleView: TextView? = null
    private var msgView: TextView? = null
    private var buttonsView: LinearLayout? = null
    private var dialogListener: DialogServiceProvider.DialogListener? = null

    fun setDialogListener(listener: DialogServiceProvider.DialogListener?) {
        dialogListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(48, 48, 48, 48)
        titleView = TextView(context).also { it.textSize = 18f; it.gravity = Gravity.CENTER }
        msgView = TextView(context)
        buttonsView = LinearLayout(context).also { it.orientation = LinearLayout.VERTICAL }
        root.addView(titleView)
        root.addView(msgView)
        root.addView(buttonsView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the system restores has neither its info nor its listener: it closes.
        if (dialogInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = dialogInfo.isCancelable
        val title = dialogInfo.title
        val titleShown = !title.isNullOrEmpty()
        titleView?.text = title
        titleView?.visibility = if (titleShown) View.VISIBLE else View.GONE
        val msgShown = refreshMsgView(dialogInfo.message, null, Gravity.CENTER, Int.MAX_VALUE, titleShown)
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        onViewCreatedImpl(view, savedInstanceState)
    }

    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
    }

    /** Shows the message; the answer says whether it is shown. */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        val view = msgView ?: return false
        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
            return false
        }
        view.text = content
        view.gravity = contentGravity
        view.maxLines = contentMaxLineCount
        view.visibility = View.VISIBLE
        return true
    }

    open fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        val container = buttonsView ?: return
        container.removeAllViews()
        button.forEach { info ->
            container.addView(TextView(container.context).apply {
                text = info.text
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    dialogListener?.onAction(info.buttonId, info, null)
                    if (info.isDismiss) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    fun msgTextView(): TextView? = msgView

    fun buttonContainer(): ViewGroup? = buttonsView

    override fun onDestroyView() {
        titleView = null
        msgView = null
        buttonsView = null
        super.onDestroyView()
    }
}
