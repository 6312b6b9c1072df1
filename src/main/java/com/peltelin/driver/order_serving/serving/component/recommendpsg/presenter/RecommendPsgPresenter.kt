package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView

/** Drives the recommended-passenger view of the passenger card top. */
class RecommendPsgPresenter(context: Context) {
    private var view: RecommendPsgView? = null

    fun setView(view: RecommendPsgView) {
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
