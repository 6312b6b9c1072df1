package com.sdk.address.commute.presenter

import android.content.Context
import com.sdk.address.util.CommonAddressTrack
import com.sdk.poibase.AddressParam

/**
 * Keeps the commute reminder settings (work and home time, message switch) in the user's
 * preferences and shows them in the view.
 */
class TripRemindPresenter(
    private val view: ITripRemindContract.IView,
    context: Context,
    private val addressParam: AddressParam<*, *>
) : ITripRemindContract.IPresenter {

    /**
     * Application context, so the preferences hold no activity.
     */
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * One key per user, as "<userId>_<name>": user 42 gives "42_work_time"; with no user id it is
     * "_work_time".
     */
    private fun key(name: String) = "${addressParam.getUserId() ?: ""}_$name"

    override fun onLoadData() {
        view.showLoadingView(false)
        // Unset times read as empty text, and an unset switch as off.
        view.updateWorkTime(prefs.getString(key(KEY_WORK), "") ?: "")
        view.updateHomeTime(prefs.getString(key(KEY_HOME), "") ?: "")
        view.updateTripMessageSwitchStatus(prefs.getBoolean(key(KEY_SWITCH), false))
        view.hideLoadingView()
    }

    override fun onSwitchClick(curStatus: Boolean) {
        // apply() writes in the background; the view updates without waiting.
        prefs.edit().putBoolean(key(KEY_SWITCH), curStatus).apply()
        view.updateTripMessageSwitchStatus(curStatus)
        // Tracked as 1 for on and 0 for off.
        CommonAddressTrack.kf_address_setting_item_ck(CommonAddressTrack.BUSINESS_LINE_KF,
            CommonAddressTrack.FUNCTION_NAME_COMMUTE_MSG, if (curStatus) 1 else 0)
        // Every click counts as a change, even to the same state.
        view.notifyHostActivityResult(true)
    }

    override fun onWorkTimeSelected(oldTime: String, newTime: String) {
        // Nothing is written or reported for an empty or unchanged time.
        if (newTime.isEmpty() || newTime == oldTime) return
        prefs.edit().putString(key(KEY_WORK), newTime).apply()
        view.updateWorkTime(newTime)
        view.notifyHostActivityResult(true)
    }

    override fun onHomeTimeSelected(oldTime: String, newTime: String) {
        if (newTime.isEmpty() || newTime == oldTime) return
        prefs.edit().putString(key(KEY_HOME), newTime).apply()
        view.updateHomeTime(newTime)
        view.notifyHostActivityResult(true)
    }

    companion object {
        private const val PREFS = "commute_trip_remind"
        private const val KEY_WORK = "work_time"
        private const val KEY_HOME = "home_time"
        private const val KEY_SWITCH = "message_switch"
    }
}
