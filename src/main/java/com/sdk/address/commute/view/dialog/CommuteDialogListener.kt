package com.sdk.address.commute.view.dialog

import androidx.fragment.app.DialogFragment

/**
 * Told which of the dialog's two buttons was pressed.
 */
interface CommuteDialogListener {
    /**
     * The dialog is passed so one listener can serve several dialogs.
     */
    fun onPositive(dialog: DialogFragment)

    fun onNegative(dialog: DialogFragment)
}
