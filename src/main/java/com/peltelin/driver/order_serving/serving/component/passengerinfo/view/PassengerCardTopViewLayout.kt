package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The top of the serving page's passenger card: the serial-order card, the recommended passenger,
 * the scene card, the voice assistant and the arrived-at-stopover area, each driven by its own
 * presenter under [PassengerCardTopPresenter]. The page lives while the view is attached; the
 * serving page calls [onResume].
 */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val subPassengerInfoView = SubPassengerInfoView(context)
    val recommendPsgView = RecommendPsgView(context)
    val sceneCardView = SceneCardView(context)
    val voiceAssistantView = VoiceAssistantView(context)
    val arriveStopoverPointView = ArriveStopoverPointView(context)

    var presenter: PassengerCardTopPresenter? = null
        private set

    init {
        // Children stack top to bottom in the order they are added below, and that is the order
        // the card shows.
        orientation = VERTICAL
        addView(subPassengerInfoView)
        addView(recommendPsgView)
        addView(sceneCardView)
        addView(voiceAssistantView)
        addView(arriveStopoverPointView)
        val presenter = PassengerCardTopPresenter(context)
        presenter.setView(this)
        presenter.setAllPresenterByView(recommendPsgView, sceneCardView, subPassengerInfoView,
            voiceAssistantView, arriveStopoverPointView)
    }

    /**
     * Until a presenter is set, attach, resume and detach do nothing.
     */
    fun setPresenter(presenter: PassengerCardTopPresenter) {
        this.presenter = presenter
    }

    /**
     * onCreatePage runs after super, once the view is attached; it runs again at each reattach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.onCreatePage()
    }

    /**
     * Not tied to attach; the serving page must call it itself.
     */
    fun onResume() {
        presenter?.onResumePage()
    }

    /**
     * onDestroyPage runs before super, while the children are still attached.
     */
    override fun onDetachedFromWindow() {
        presenter?.onDestroyPage()
        super.onDetachedFromWindow()
    }
}
