package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The scene card's view, which its presenter shows, hides and fills. */
interface ISceneCardView {
    fun setPresenter(presenter: SceneCardPresenter)

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    fun setViewVisible(visibility: Int)

    /**
     * Data may be null.
     */
    fun setSceneCardInfo(data: SceneCardResponse.Data?)
}
