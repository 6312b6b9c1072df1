/*
 * Groups five child presenters for the top area of the order's passenger card and passes page
 * lifecycle events on to them. The owner binds the layout with setView and gives each child its
 * view through setAllPresenterByView. It then forwards create, resume and destroy calls. The
 * getters expose the children so other code can call them directly.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * 订单乘客信息卡Top区域Presenter层
 *
 */
class PassengerCardTopPresenter(val mContext: Context) {

    companion object {
        const val TAG = "PassengerCardTopPresenter => "
    }

    /**
     * Null until setView runs; it is assigned only there and never read elsewhere in this class.
     */
    private var mView: PassengerCardTopViewLayout? = null

    /**
     * All children are built when this presenter is constructed, with the same context, so they
     * exist before any view is bound to them.
     */
    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)

    private val mRecommendPsgPresenter = RecommendPsgPresenter(mContext)

    private val mSceneCardPresenter = SceneCardPresenter(mContext)

    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)

    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    /**
     * 绑定View
     */
    fun setView(view: PassengerCardTopViewLayout) {
        // The binding goes both ways: the layout gets a reference back to this presenter before
        // the layout is stored here.
        view.setPresenter(this)
        mView = view
    }

    /**
     * Starts every child; the sub-passenger and scene card presenters use page-named hooks, while
     * the other three use plain onCreate.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreatePage()
        mRecommendPsgPresenter.onCreate()
        mSceneCardPresenter.onCreatePage()
        mVoiceAssistantPresenter.onCreate()
        mArriveStopoverPointPresenter.onCreate()
    }

    fun onResumePage() {
        // Only the sub-passenger presenter receives resume; the other four children get no resume
        // call from here.
        mSubPsgInfoPresenter.onResumePage()
    }

    fun onDestroyPage() {
        // Destroys the children in the same order they were created.
        mSubPsgInfoPresenter.onDestroyPage()
        mRecommendPsgPresenter.onDestroy()
        mSceneCardPresenter.onDestroyPage()
        mVoiceAssistantPresenter.onDestroy()
        mArriveStopoverPointPresenter.onDestroy()
    }

    /**
     * 将View层对象设置给各个Presenter层对象
     */
    fun setAllPresenterByView(
        recommendPsgView: RecommendPsgView,
        sceneCardView: SceneCardView,
        subPsgView: SubPassengerInfoView,
        assistantView: VoiceAssistantView,
        arriveView: ArriveStopoverPointView) {
        // Each argument goes to exactly one child, so the caller must supply all five views in a
        // single call.
        mRecommendPsgPresenter.setView(recommendPsgView)
        mSceneCardPresenter.setView(sceneCardView)
        mSubPsgInfoPresenter.setView(subPsgView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }

    /**
     * Returns the same instance that the lifecycle calls drive, so callers act on the live child.
     */
    fun getRecommendPsgPresenter(): RecommendPsgPresenter {
        return mRecommendPsgPresenter
    }

    fun getSubPsgPresenter(): SubPassengerInfoPresenter {
        return mSubPsgInfoPresenter
    }
    fun getSceneCardPresenter(): SceneCardPresenter{
        return mSceneCardPresenter
    }

    fun getVoiceAssistantPresenter(): VoiceAssistantPresenter{
        return mVoiceAssistantPresenter
    }

    fun getArrivePointPresenter(): ArriveStopoverPointPresenter{
        return mArriveStopoverPointPresenter
    }

}
