/*
 * Drives the scene card view. After setView and onCreatePage link the two, getSceneCardInfo sends
 * a fresh request and shows the card only on a successful reply, hiding the view otherwise.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {
    private var view: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        this.view = view
    }

    fun onCreatePage() {
        view?.setPresenter(this)
    }

    fun onDestroyPage() {

    }

    fun getSceneCardInfo(oid: String) {
        val request = SceneCardRequest()
        request.getSceneCard(oid, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(url: String?, response: SceneCardResponse?) {
                // A missing response or any nonzero errno hides the card instead of rendering it;
                // for example, errno 1 leads to GONE.
                if (response == null || response!!.errno != 0) {
                    view?.setViewVisible(View.GONE)
                    return
                }
                view?.setViewVisible(View.VISIBLE)
                // Data is passed on even when null, because only errno is checked above.
                view?.setSceneCardInfo(response!!.data)
            }

            // Request errors also hide the card, matching the failed-response path.
            override fun onReceiveError(url: String?, errorResp: BaseNetResponse?) {
                view?.setViewVisible(View.GONE)
            }
        })
    }
}
