/*
 * Receives callbacks from the recorder, the uploader and four business managers, and relays each
 * event to its own set of registered listeners. doInit subscribes this object to whichever
 * managers the four suppliers return, and deInit unsubscribes it. Most handlers log first, then
 * update AudioRecordRuntime.recorder() or report to stateReporter(), and only then notify
 * listeners, so listeners see those updates already applied. Every listener set is a lazily
 * created concurrent set, and each dispatch loops over an array snapshot of it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 监听器分发者
 */
internal class AudioRecordListenerDispatcher(
    private val _acquirePassportManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager?,
    private val _acquireOnlineStateManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager?,
    private val _acquireOrderServingManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager?,
    private val _acquireTtsService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService?
) : AudioUploader.UploadListener,
    AudioRecorder.RecordListener,
    AudioRecorder.OnErrorListener,
    AudioRecorder.DurationChangedListener,
    BizPassportManager.LoginStateChangedListener,
    BizOnlineStateManager.OnlineStateChangedListener,
    BizOrderServingManager.TravelServingStateChangedListener,
    BizOrderServingManager.OrderOrStateChangedListener,
    TtsService.TtsListener {

    /**
     * Each supplier is called at the moment doInit runs. If a manager is null then, its
     * registration is skipped and is not retried later.
     */
    fun doInit() {
        _acquirePassportManager()?.registerLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.registerOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.registerTravelServingStateChangedListener(this)
        // The order serving supplier is called a second time here instead of reusing the first
        // result, so this registration goes to whatever instance the second call returns.
        _acquireOrderServingManager()?.registerOrderOrStateChangeListener(this)
        _acquireTtsService()?.registerTtsListener(this)
    }

    /**
     * Unregistration calls the suppliers again rather than keeping the instances used in doInit,
     * so it only reaches the managers the suppliers return now. The dispatcher's own listener sets
     * are not cleared.
     */
    fun deInit() {
        _acquirePassportManager()?.unregisterLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.unregisterOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterOrderOrStateChangeListener(this)
        _acquireTtsService()?.unregisterTtsListener(this)
    }

    /* ---------------------- 录音状态 begin ---------------------- */
    private val _recordStateListeners by lazy {
        // Backed by ConcurrentHashMap, so register, unregister and dispatch can run on different
        // threads. As a set, registering the same listener twice keeps one entry, and one
        // unregister removes it. The lazy delegate uses Kotlin's default synchronized mode, so the
        // set is created once even if first access is concurrent.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }

    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        // The same pattern holds for every register method in this class: the add is logged, then
        // made idempotent by the set.
        _recordStateListeners.add(listener)
    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        _recordStateListeners.remove(listener)
    }

    override fun onStart() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The recorder is updated before listeners hear the event, so a listener that queries it
        // finds startRecording already applied.
        AudioRecordRuntime.recorder().startRecording()
        // toTypedArray takes a snapshot, so a listener that registers or unregisters during its
        // callback does not change who is notified in this pass. If one listener throws, the rest
        // are not called and the exception propagates out of onStart.
        _recordStateListeners.toTypedArray().forEach { l: AudioRecordStateListener -> l.onAudioRecordStart() }
    }

    override fun onResume() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // Resume takes the same startRecording path as a fresh start; only the listener callback
        // differs.
        AudioRecordRuntime.recorder().startRecording()
        _recordStateListeners.toTypedArray().forEach { l: AudioRecordStateListener -> l.onAudioRecordResume() }
    }

    override fun onPause() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both call stopRecording. Listeners tell them apart only through
        // onAudioRecordPause versus onAudioRecordStop.
        AudioRecordRuntime.recorder().stopRecording()
        _recordStateListeners.toTypedArray().forEach { l: AudioRecordStateListener -> l.onAudioRecordPause() }
    }

    override fun onStop() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordRuntime.recorder().stopRecording()
        _recordStateListeners.toTypedArray().forEach { l: AudioRecordStateListener -> l.onAudioRecordStop() }
    }
    /*----------------------- 录音状态 end ----------------------*/

    /* ---------------------- 录音错误 begin ---------------------- */
    private val _recordErrorListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }

    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        _recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        _recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A start error also calls stopRecording, the same call as pause and stop. After that,
        // errCode is passed through unchanged to every error listener.
        AudioRecordRuntime.recorder().stopRecording()
        _recordErrorListeners.toTypedArray().forEach { l: AudioRecordErrorListener -> l.onError(errCode) }
    }
    /*----------------------- 录音错误 end ----------------------*/

    /* ---------------------- 录音时长 begin ---------------------- */
    private val _recordDurationListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }

    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        _recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        _recordDurationListeners.remove(listener)
    }

    override fun onTimeTick(duration: Int) {
        // Unlike the other handlers, this one neither logs nor touches the recorder. The duration
        // value is forwarded exactly as received.
        _recordDurationListeners.toTypedArray().forEach { l: AudioRecordDurationListener -> l.onTimeTick(duration) }
    }
    /*----------------------- 录音时长 end ----------------------*/

    /* ---------------------- 麦克风授权状态变化 begin ---------------------- */
    private val _micPermissionChangedListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }

    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.remove(listener)
    }

    /**
     * Not an override, so no registered source calls this: callers invoke it directly. Steps run
     * in a fixed order: enableFlag4, then a true report to stateReporter, then onPermissionGranted
     * on each callback.
     */
    fun notifyMicPermissionGranted() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // enableFlag4 and disableFlag4 are also called from onOnlineStateChanged, so mic
        // permission and online state both write through the same recorder methods.
        AudioRecordRuntime.recorder().enableFlag4()
        AudioRecordRuntime.stateReporter().onMicPermissionChanged(true)
        _micPermissionChangedListeners.toTypedArray().forEach { l: MicPermissionCheckCallback -> l.onPermissionGranted() }
    }

    /**
     * Mirror of notifyMicPermissionGranted, with disableFlag4, a false report and
     * onPermissionDenied.
     */
    fun notifyMicPermissionDenied() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        AudioRecordRuntime.recorder().disableFlag4()
        AudioRecordRuntime.stateReporter().onMicPermissionChanged(false)
        _micPermissionChangedListeners.toTypedArray().forEach { l: MicPermissionCheckCallback -> l.onPermissionDenied() }
    }
    /*----------------------- 麦克风授权状态变化 end ----------------------*/

    /* ---------------------- 录音上传结果 begin ---------------------- */
    private val _audioUploadListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }

    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        _audioUploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        _audioUploadListeners.remove(listener)
    }

    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The reporter receives the raw RecordResult, while listeners receive a SimpleRecord copy.
        AudioRecordRuntime.stateReporter().onUploadSuccess(recordResult)
        // convert2Simple runs inside the loop, so each listener gets its own SimpleRecord
        // instance. With no listeners registered, no conversion happens.
        _audioUploadListeners.toTypedArray().forEach { l: AudioRecordUploadListener -> l.onSuccess(convert2Simple(recordResult)) }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // throwable may be null. It is forwarded as is, together with errNo, to both the reporter
        // and the listeners.
        AudioRecordRuntime.stateReporter().onUploadFail(recordResult, errNo, throwable)
        _audioUploadListeners.toTypedArray().forEach { l: AudioRecordUploadListener ->
            l.onFail(convert2Simple(recordResult), errNo, throwable)
        }
    }

    /**
     * Copies seven RecordResult fields into SimpleRecord by position. The argument order must
     * match SimpleRecord's constructor; two fields of the same type swapped here would still
     * compile.
     */
    private fun convert2Simple(result: RecordResult): AudioRecordUploadListener.SimpleRecord {
        return AudioRecordUploadListener.SimpleRecord(
            result.filePath,
            result.fileName,
            result.duration,
            result.fileSize,
            result.uploadState,
            result.startTime,
            result.endTime
        )
    }
    /*----------------------- 录音上传结果 end ----------------------*/

    /* ---------------------- 登录状态变化 begin ---------------------- */
    private val _loginStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<BizPassportManager.LoginStateChangedListener, Boolean>())
    }

    /**
     * Listeners registered here receive login events relayed from the passport manager, after the
     * recorder has been updated, rather than directly from the manager.
     */
    fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        _loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        _loginStateListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        val recorder = AudioRecordRuntime.recorder()
        // Example: a logout event (false) runs disableFlag128, reports false, then delivers false
        // to each listener. A login event (true) runs enableFlag128 instead.
        if (isLogin) {
            recorder.enableFlag128()
        } else {
            recorder.disableFlag128()
        }
        AudioRecordRuntime.stateReporter().onLoginStateChanged(isLogin)
        _loginStateListeners.toTypedArray().forEach { l: BizPassportManager.LoginStateChangedListener -> l.onLoginStateChanged(isLogin) }
    }
    /*----------------------- 登录状态变化 end ----------------------*/

    /* ---------------------- 出收车状态变化 begin ---------------------- */
    private val _onlineStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<BizOnlineStateManager.OnlineStateChangedListener, Boolean>())
    }

    fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        _onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        _onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // triggeredBySetOnline only changes the log wording and is passed on to the reporter and
        // listeners. The recorder step depends on isOnline alone, so (false, true) and (false,
        // false) both run disableFlag4.
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")
        val recorder = AudioRecordRuntime.recorder()
        if (isOnline) {
            recorder.enableFlag4()
        } else {
            recorder.disableFlag4()
        }
        AudioRecordRuntime.stateReporter().onOnlineStateChanged(isOnline, triggeredBySetOnline)
        _onlineStateListeners.toTypedArray().forEach { l: BizOnlineStateManager.OnlineStateChangedListener ->
            l.onOnlineStateChanged(
                isOnline,
                triggeredBySetOnline
            )
        }
    }
    /*----------------------- 出收车状态变化 end ----------------------*/

    /* ---------------------- 行程订单状态变化 begin ---------------------- */
    private val _servingStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<BizOrderServingManager.TravelServingStateChangedListener, Boolean>())
    }

    fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        _servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        _servingStateListeners.remove(listener)
    }

    override fun onTravelBegin() {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 行程开始服务")
        // Calls recorder.travelBegin() before relaying. Travel events produce no stateReporter
        // call, unlike login and online changes.
        AudioRecordRuntime.recorder().travelBegin()
        _servingStateListeners.toTypedArray().forEach { l: BizOrderServingManager.TravelServingStateChangedListener ->
            l.onTravelBegin()
        }
    }

    /**
     * order is nullable and is passed on unchanged, null included. The disableFlag16 step runs
     * whatever order holds.
     */
    override fun onTravelEnd(order: BizOrderServingManager.BizOrder?) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 行程停止服务")
        AudioRecordRuntime.recorder().disableFlag16()
        _servingStateListeners.toTypedArray().forEach { l: BizOrderServingManager.TravelServingStateChangedListener ->
            l.onTravelEnd(order)
        }
    }
    /*----------------------- 行程订单状态变化 end ----------------------*/

    /* ---------------------- 订单或其状态更新 begin ---------------------- */
    private val _orderOrStateListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<BizOrderServingManager.OrderOrStateChangedListener, Boolean>())
    }

    fun registerOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.remove(listener)
    }

    /**
     * Relay only: neither the recorder nor the state reporter is involved. order is non-null here,
     * and only its orderId is read, for the log.
     */
    override fun onOrderOrStateChanged(order: BizOrderServingManager.BizOrder) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 订单或其状态已变化：" + order.orderId)
        _orderOrStateListeners.toTypedArray().forEach { l: BizOrderServingManager.OrderOrStateChangedListener -> l.onOrderOrStateChanged(order) }
    }
    /*----------------------- 订单或其状态更新 end ----------------------*/

    /* ---------------------- tts播报 begin ---------------------- */
    private val _ttsListeners by lazy {
        Collections.newSetFromMap(ConcurrentHashMap<TtsListener, Boolean>())
    }

    /**
     * Listeners here get TTS callbacks only while doInit's registration with the TTS service is in
     * effect.
     */
    fun registerTtsListener(listener: TtsListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        _ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordRuntime.logger().log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        _ttsListeners.remove(listener)
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // TTS start is relayed without logging or recorder changes. ttsData may be null, and len
        // is forwarded without being checked against it.
        _ttsListeners.toTypedArray().forEach { l: TtsListener -> l.onTtsStart(taskId, ttsData, len) }
    }

    override fun onTtsStop(taskId: Int) {
        // taskId is passed on unchanged, so listeners can match each stop to the onTtsStart that
        // carried the same id.
        _ttsListeners.toTypedArray().forEach { l: TtsListener -> l.onTtsStop(taskId) }
    }
    /*----------------------- tts播报 end ----------------------*/

}
