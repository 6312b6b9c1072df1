package com.sdk.address.commute.presenter

/**
 * The trip reminder section: its view and presenter.
 */
interface ITripRemindContract {
    interface IView {
        /**
         * True tells the host page that a setting changed.
         */
        fun notifyHostActivityResult(success: Boolean)

        fun updateHomeTime(time: CharSequence)

        fun updateWorkTime(time: CharSequence)

        fun updateTripMessageSwitchStatus(switch: Boolean)

        fun showLoadingView(cancelable: Boolean)

        fun hideLoadingView()
    }

    interface IPresenter {
        fun onLoadData()

        fun onSwitchClick(curStatus: Boolean)

        /**
         * An empty new time, or one equal to the old, is dropped by the presenter.
         */
        fun onWorkTimeSelected(oldTime: String, newTime: String)

        fun onHomeTimeSelected(oldTime: String, newTime: String)
    }
}
