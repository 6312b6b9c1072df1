package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/** The arrived-at-stopover area of the passenger card top; hidden until a stopover is reached. */
class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var presenter: ArriveStopoverPointPresenter? = null

    init {
        // Gone at first, so the area takes no space until a stopover is reached.
        visibility = View.GONE
    }

    /**
     * Null clears the link; the presenter passes null on destroy.
     */
    fun setPresenter(presenter: ArriveStopoverPointPresenter?) {
        this.presenter = presenter
    }
}
