package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The scene card of the passenger card top; hidden until its presenter has a card. */
class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ISceneCardView {

    private var presenter: SceneCardPresenter? = null
    var sceneCard: SceneCardResponse.Data? = null
        private set

    init {
        // Gone at first, so the card takes no space until setViewVisible shows it.
        visibility = View.GONE
    }

    override fun setPresenter(presenter: SceneCardPresenter) {
        this.presenter = presenter
    }

    override fun setViewVisible(visibility: Int) {
        // Passes the value straight to the view, with no check that it is a visibility constant.
        this.visibility = visibility
    }

    override fun setSceneCardInfo(data: SceneCardResponse.Data?) {
        // Only stores the card, and null clears it; nothing is drawn from it here.
        sceneCard = data
    }
}
