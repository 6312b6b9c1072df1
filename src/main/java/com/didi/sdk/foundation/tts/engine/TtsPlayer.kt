/*
 * Holds one process-wide TextToSpeechSynthesizer, built lazily on the first play and then reused
 * for every play, cancel, release and listener call. init must run before the first play, because
 * the engine is built from the stored application context.
 */
package com.didi.sdk.foundation.tts.engine

import android.annotation.SuppressLint
import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

/**
 * TtsPlayer共享实例
 */
@SuppressLint("StaticFieldLeak")
object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    /** 初始化，保存 applicationContext */
    @Synchronized
    fun init(context: Context) {
        this.mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var tmpPlayer = mSpeechEngine
        if (tmpPlayer == null) {
            tmpPlayer = TextToSpeechSynthesizer(mContext)
            tmpPlayer.setTaskLifecycleListener(mListener)
            mSpeechEngine = tmpPlayer
        }
        return tmpPlayer.play(text, taskId, listener)
    }

    /**
     * Any exception from the engine is caught and turned into a null result, and with no engine
     * built yet nothing happens.
     */
    fun cancel(taskId: Int) = runCatching { mSpeechEngine?.cancel(taskId) }.getOrNull()

    fun release() = runCatching { mSpeechEngine?.release() }.getOrNull()

    /**
     * The callback is cached as well as forwarded, so an engine built later by play still receives
     * it.
     */
    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.setTaskLifecycleListener(callback)
    }

    interface Listener {
        fun onNewSegmentComplete(id: Int)
        fun onSegmentError(id: Int)
        fun onTTSPlayerError(id: Int)
    }
}
