package com.sdk.address.commute.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment

/**
 * Picks a time of day (24 h) under a title and reports it to its listener.
 */
class TimePickerDialog : DialogFragment() {

    interface ITimeSelectedListener {
        fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int)
    }

    private var titleResId = 0
    private var hourOfDay = 0
    private var minute = 0
    private var listener: ITimeSelectedListener? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TITLE_RES_ID, titleResId)
        outState.putInt(KEY_HOUR_OF_DAY, hourOfDay)
        outState.putInt(KEY_MINUTE, minute)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            titleResId = it.getInt(KEY_TITLE_RES_ID, titleResId)
            hourOfDay = it.getInt(KEY_HOUR_OF_DAY, hourOfDay)
            minute = it.getInt(KEY_MINUTE, minute)
        }
        val picker = TimePicker(requireContext()).apply {
            setIs24HourView(true)
            hour = this@TimePickerDialog.hourOfDay
            minute = this@TimePickerDialog.minute
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(titleResId)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onTimeSelected(this, picker.hour, picker.minute)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    class Builder {
        private val dialog = TimePickerDialog()

        fun setTitleResId(titleResId: Int) = apply { dialog.titleResId = titleResId }

        fun setTime(hourOfDay: Int, minute: Int) = apply {
            dialog.hourOfDay = hourOfDay
            dialog.minute = minute
        }

        fun setListener(listener: ITimeSelectedListener) = apply { dialog.listener = listener }

        fun build(): TimePickerDialog = dialog
    }

    private companion object {
        const val KEY_TITLE_RES_ID = "title_res_id"
        const val KEY_HOUR_OF_DAY = "hour_of_day"
        const val KEY_MINUTE = "minute"
    }
}
