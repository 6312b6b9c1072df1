package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/** The recommended-passenger area of the passenger card top; hidden until it has a passenger. */
class RecommendPsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var presenter: RecommendPsgPresenter? = null

    init {
        // Gone at first, so the area takes no space until it is shown.
        visibility = View.GONE
    }

    /**
     * Null clears the link; the presenter passes null on destroy.
     */
    fun setPresenter(presenter: RecommendPsgPresenter?) {
        this.presenter = presenter
    }
}
