package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView

/** Drives the arrived-at-stopover view of the passenger card top. */
class ArriveStopoverPointPresenter(context: Context) {
    private var view: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        this.view = view
    }

    /**
     * Links the view back to this presenter; does nothing if setView was not called first.
     */
    fun onCreate() {
        view?.setPresenter(this)
    }

    /**
     * Clears the view's link, so the view holds no presenter after the page ends.
     */
    fun onDestroy() {
        view?.setPresenter(null)
    }
}
