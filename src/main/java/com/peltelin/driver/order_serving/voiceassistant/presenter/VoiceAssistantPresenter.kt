package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantShowType
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * Drives the voice assistant of the passenger card top: a recognition task streams the recorded
 * voice while the view listens; the task is released with the page.
 */
class VoiceAssistantPresenter(context: Context) : IAssistantRecognizeCallback {
    private var view: VoiceAssistantView? = null
    private var task: IAssistantRecognizeTask? = null

    fun setView(view: VoiceAssistantView) {
        this.view = view
    }

    fun onCreate() {
        view?.setPresenter(this)
        // The task is created here, not in the constructor, so startAsr or cancel before onCreate
        // hand on a null task.
        task = VoiceAssistantHelper.createAssistantRecognizeTask(this)
    }

    fun startAsr(processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        // The view switches to listening before recording starts.
        view?.setShowType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN)
        VoiceAssistantHelper.performStartAsr(task, System.currentTimeMillis(), processId, priority,
            recognizeTime, robotId, recognitionList)
    }

    fun cancel() {
        // true asks the task to call onCancel, which returns the view to its default look.
        VoiceAssistantHelper.performCancelTask(task, true)
    }

    override fun onCancel() {
        view?.setShowType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT)
    }

    fun onDestroy() {
        VoiceAssistantHelper.performRelease(task)
        // Cleared after release, so later calls hand on a null task.
        task = null
        view?.setPresenter(null)
    }
}
