/*
 * Runs the audio recording service behind a single init call, which stores the service config,
 * refreshes business settings, sets up event tracking and listener dispatch, and prepares the
 * recorder controller. Every collaborator gets its business manager through a lambda that reads
 * serviceConfig, so each one sees whatever config the latest init stored. Once the init flag is
 * set, the public calls forward to the recorder, the listener dispatcher or the mic permission
 * checker. Before that, they return without effect, and the queries answer false. Recording starts
 * only when the mic permission check passes.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneId
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init. The lambdas below read this field each time they run, so a later
     * init with a different config switches all collaborators to the new managers.
     */
    private var serviceConfig: AudioRecordServiceConfig? = null

    /**
     * Built lazily, on first use inside init. Its lambdas look up managers when they are called,
     * not when the dispatcher is built.
     */
    private val listenerDispatcher by lazy {
        // 依赖采用动态获取
        AudioRecordListenerDispatcher(
            { serviceConfig?.bizManagers?.passportManager },
            { serviceConfig?.bizManagers?.onlineStateManager },
            { serviceConfig?.bizManagers?.orderServingManager },
            { serviceConfig?.bizManagers?.ttsService }
        )
    }

    /**
     * Each delegate wraps a lambda that yields the current manager from serviceConfig, or null
     * while serviceConfig is still null.
     */
    private val eventTracker = BizEventTrackerDelegate { serviceConfig?.bizManagers?.eventTracker }
    private val logger = BizLoggerDelegate { serviceConfig?.bizManagers?.logger }
    private val passportManager = BizPassportManagerDelegate { serviceConfig?.bizManagers?.passportManager }
    private val onlineStateManager = BizOnlineStateManagerDelegate { serviceConfig?.bizManagers?.onlineStateManager }
    private val orderServingManager = BizOrderServingManagerDelegate { serviceConfig?.bizManagers?.orderServingManager }
    private val bizViewService = BizViewServiceDelegate { serviceConfig?.bizManagers?.bizViewService }
    private val ttsService = BizTtsServiceDelegate { serviceConfig?.bizManagers?.ttsService }
    private val audioUploader = BizAudioUploaderDelegate { serviceConfig?.bizManagers?.audioUploader }

    /**
     * Takes the activity from the config at check time. It shares the same delegate instances as
     * the recorder.
     */
    private val permissionChecker by lazy {
        MicPermissionChecker(
            { serviceConfig?.activity }, passportManager, onlineStateManager,
            orderServingManager, bizViewService
        )
    }
    /**
     * The recorder gets the same permissionChecker and delegates, so both always resolve to one
     * config.
     */
    private val recorder by lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    /**
     * Set to true only at the very end of init. The guarded methods read it without taking the
     * init lock.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * The lock serializes concurrent init calls on this instance.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Compares configs with equals. If the service config is equal to the stored one, init
        // returns early, and a new recordConfig passed alongside it is ignored.
        if (this.serviceConfig == serviceConfig) {
            // 无需重复初始化。
            return
        }
        // Stored first so that every delegate lambda resolves managers from the new config for the
        // rest of init.
        this.serviceConfig = serviceConfig
        logger.log("录音服务初始化：配置刷新开始：${recordConfig}")

        // 业务初始化
        AudioRecordConfigRefresher.refresh(
            { serviceConfig.context },
            { serviceConfig.isDebugMode },
            logger, eventTracker, listenerDispatcher, recordConfig,
            passportManager, orderServingManager, audioUploader
        )
        // Publishes the product provider on the shared service manager object.
        AudioRecordServiceManager.productProvider = serviceConfig.bizManagers.productProvider
        // 埋点初始化
        eventTracker.setContext(serviceConfig.context)
        // This eventTracker.init takes the context. A second call, after the recorder is prepared,
        // passes the record config.
        eventTracker.init(serviceConfig.context)

        // 监听器初始化、启动
        listenerDispatcher.doInit()

        // 录音器初始化
        recorder.init()
        // Runs right after recorder.init, in that order.
        recorder.prepare()

        eventTracker.init(recordConfig)

        logger.log("录音服务初始化：配置刷新结束")
        // Reached only if every earlier step returned normally. On a second init with a different
        // config, the flag is already true and stays true throughout.
        initFlag.set(true)
    }

    override fun isInitialized(): Boolean = initFlag.get()

    override fun isRecording(): Boolean {
        // Before init this returns false without building the lazy recorder.
        if (!isInitialized()) return false
        return recorder.isRecording()
    }

    /**
     * Passes a duration of 0 to the overload below.
     */
    override fun startRecord() = startRecord(0L)

    override fun startRecord(durationInMillis: Long) {
        // This check also acts as the init guard, because isMicPermissionGranted returns false
        // before init.
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }

        recorder.startRecord(durationInMillis)
    }

    override fun pauseRecord() {
        if (!isInitialized()) return
        recorder.pause()
    }

    override fun stopRecord() {
        if (!isInitialized()) return
        recorder.stop()
    }

    /**
     * A listener registered before init is dropped, not queued, so callers must register after
     * init.
     */
    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.registerAudioUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * Forwards to the recorder, as do pause, stop and slice. All of them are skipped before init.
     */
    override fun resumeUploadTasks() {
        if (!isInitialized()) return
        recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) return
        recorder.sliceAudioFile()
    }

    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false
        return permissionChecker.isMicPermissionGranted()
    }

    /**
     * Uses scene 0 when the caller gives no scene.
     */
    override fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) =
        requestMicPermission(0, curPage, callback)

    override fun checkMicPermission(
        @SceneId scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Before init the callback is never invoked, so a caller waiting on it gets no answer.
        if (!isInitialized()) return
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneId scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Forwards unchanged to the checker, like checkMicPermission above, and is likewise silent
        // before init.
        if (!isInitialized()) return
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
