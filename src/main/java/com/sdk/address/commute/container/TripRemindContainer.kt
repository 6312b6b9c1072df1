/*
 * Builds the trip-reminder section of a commute screen, with a work-time row, a home-time row and
 * a message switch row, and passes user actions to a TripRemindPresenter. Tapping a time row opens
 * a time picker seeded from that row's current text, and the picked time goes back to the
 * presenter together with the old text. The presenter answers through the IView methods below,
 * which set row text, the switch state and the host's loading view. onCreateView must run before
 * onLoadData, because the presenter and row views stay null until then and every call on them is
 * skipped through `?.`.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.dialog.TimePickerDialog
import com.sdk.address.commute.presenter.ITripRemindContract
import com.sdk.address.commute.presenter.TripRemindPresenter
import com.sdk.address.commute.view.CommuteQuickItemView
import com.sdk.address.util.LogUtil2
import com.sdk.address.util.TimeUtil
import com.sdk.poibase.AddressParam

class TripRemindContainer(hostActivity: ICommuteItemContract.ICommuteActivity) :
    BaseCommuteContainer(hostActivity),
    ITripRemindContract.IView{

    companion object {
        private const val TAG = "TripRemindContainer"
        /**
         * Both the work-time picker and the home-time picker are shown under this one fragment
         * tag.
         */
        private const val DIALOG_TAG_SELECT_COMMUTE_TIME = "tag_select_commute_time"
        private const val DIALOG_TAG_ABNORMAL_REMIND_EXPLAIN = "tag_abnormal_remind_explain"

        /**上班时间默认值*/
        private const val WORK_TIME_DEF_HOUR = 8

        /**下班时间默认值*/
        private const val HOME_TIME_DEF_HOUR = 18
    }

    private var mWorkTimeView: CommuteQuickItemView? = null
    private var mHomeTimeView: CommuteQuickItemView? = null
    private var mMessageView: CommuteQuickItemView? = null

    /**
     * Created in onCreateView with this container as its view, so the presenter's updates come
     * back to the override methods here.
     */
    private var mPresenter: ITripRemindContract.IPresenter? = null



    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // With a non-null root, inflate attaches the layout to parent and returns parent, so the
        // lookups below search the whole parent.
        val view = inflate.inflate(R.layout.commute_container_trip_remind, parent)
        mWorkTimeView = view.findViewById(R.id.trip_remind_work_time_view)
        mHomeTimeView = view.findViewById(R.id.trip_remind_home_time_view)
        mMessageView = view.findViewById(R.id.commuting_msg_remind_view)
        mPresenter = TripRemindPresenter(this, parent.context, addressParam)

        mMessageView?.setOnClickSwitchListener(object : CommuteQuickItemView.IClickSwitchListener {
            override fun onClickSwitch(curStatus: Boolean) {
                mPresenter?.onSwitchClick(curStatus)
            }
        })
        mWorkTimeView?.setOnClickContentListener(object : CommuteQuickItemView.IClickContentListener{
            override fun onClickContent(content: String) {
                // The row's current text is what gets parsed for the picker's start time; the same
                // text is also handed to the presenter with the newly picked string.
                showSelectTimeDialog(
                    content,
                    WORK_TIME_DEF_HOUR,
                    R.string.commute_text_select_work_time
                ) {timeStr->
                    mPresenter?.onWorkTimeSelected(content, timeStr)
                }
            }
        })

        mHomeTimeView?.setOnClickContentListener(object : CommuteQuickItemView.IClickContentListener{
            override fun onClickContent(content: String) {
                showSelectTimeDialog(
                    content,
                    HOME_TIME_DEF_HOUR,
                    R.string.commute_text_select_home_time
                ) {timeStr->
                    mPresenter?.onHomeTimeSelected(content, timeStr)
                }
            }
        })
    }

    override fun onLoadData(): Boolean {
        // The presenter loads the saved times and switch into the views.
        mPresenter?.onLoadData()
        // Always reports true; any loading outcome comes later through notifyHostActivityResult.
        return true
    }

    override fun notifyHostActivityResult(success: Boolean) {
        // Passes this container along so the host knows which section finished.
        hostActivity.notifyHostActivityResult(this, success)
    }

    /**
     * 选择时间
     * @param timeStr 当前时间字符串
     */
    private fun showSelectTimeDialog(timeStr: String, defHourOfDay:Int, titleResId:Int, onTimeSelected:(timeStr:String)->Unit) {
        var hourOfDay = defHourOfDay
        var minute = 0
        // If the text cannot be parsed into exactly two numbers, the default hour with minute 0 is
        // used. For example, an unparseable work row opens at 8:00 and an unparseable home row
        // opens at 18:00.
        val times = TimeUtil.convertTimeStr2HM(timeStr)
        if (times != null && times.size == 2) {
            hourOfDay = times[0]
            minute = times[1]
        }
        LogUtil2.d(TAG, "showSelectWorkTimeDialog() timeStr== " + timeStr + "  hourOfDay== " + hourOfDay + "  minute== " + minute)
        var listener: TimePickerDialog.ITimeSelectedListener = object : TimePickerDialog.ITimeSelectedListener {
            override fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int) {
                LogUtil2.d(TAG, "onTimeSelected() 上班时间: hourOfDay== " + hourOfDay + " minute== " + minute)
                val curTimeStamp = TimeUtil.convertTimeHM2Str(hourOfDay, minute)
                // A null formatted result reaches the presenter as an empty string.
                onTimeSelected.invoke(curTimeStamp ?: "")
            }
        }
        val timePickerDialog: TimePickerDialog = TimePickerDialog.Builder()
            .setTitleResId(titleResId)
            .setTime(hourOfDay, minute)
            .setListener(listener)
            .build()
        timePickerDialog.show(hostActivity.supportFragmentManager, DIALOG_TAG_SELECT_COMMUTE_TIME)
    }

    override fun updateHomeTime(time: CharSequence) {
        LogUtil2.d(TAG, "updateHomeTime() time== $time")
        mHomeTimeView?.setContentStr(time)
    }

    override fun updateWorkTime(time: CharSequence) {
        LogUtil2.d(TAG, "updateWorkTime() time== $time")
        mWorkTimeView?.setContentStr(time)
    }

    override fun updateTripMessageSwitchStatus(switch: Boolean) {
        // The switch is only set when its current state differs from the requested one. When the
        // row view is null, the `?.` call does nothing.
        if (mMessageView == null || mMessageView?.getSwitchStatus() != switch) {
            mMessageView?.setSwitchStatus(switch)
        }
    }

    override fun showLoadingView(cancelable: Boolean) {
        LogUtil2.d(TAG, "showLoadingView() cancelable== $cancelable")
        // The loading indicator belongs to the host activity; this container only forwards the
        // request.
        hostActivity.showLoadingView(cancelable)
    }

    override fun hideLoadingView() {
        LogUtil2.d(TAG, "hideLoadingView()")
        hostActivity.hideLoadingView()
    }
}
