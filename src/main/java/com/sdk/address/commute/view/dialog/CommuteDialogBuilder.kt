package com.sdk.address.commute.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Builds the commute pages' two-button dialog.
 */
class CommuteDialogBuilder {
    private var positiveRes = 0
    private var negativeRes = 0
    private var listener: CommuteDialogListener? = null

    fun setPositiveText(res: Int) = apply { positiveRes = res }

    fun setNegativeText(res: Int) = apply { negativeRes = res }

    fun setListener(listener: CommuteDialogListener) = apply { this.listener = listener }

    fun build(): DialogFragment = CommuteDialog().also {
        it.positiveRes = positiveRes
        it.negativeRes = negativeRes
        it.listener = listener
    }

    /** The dialog: two buttons, each reported to the listener. */
    class CommuteDialog : DialogFragment() {
        var positiveRes = 0
        var negativeRes = 0
        var listener: CommuteDialogListener? = null

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("positiveRes", positiveRes)
            outState.putInt("negativeRes", negativeRes)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (savedInstanceState != null) {
                positiveRes = savedInstanceState.getInt("positiveRes", positiveRes)
                negativeRes = savedInstanceState.getInt("negativeRes", negativeRes)
            }
            return AlertDialog.Builder(requireContext())
                .setPositiveButton(positiveRes) { _, _ -> listener?.onPositive(this) }
                .setNegativeButton(negativeRes) { _, _ -> listener?.onNegative(this) }
                .create()
        }
    }
}
