package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Speaks texts with the platform's TextToSpeech engine, one utterance per task id. Texts asked for
 * before the engine is ready are queued and spoken once it is; an engine that fails to start
 * reports each task as a player error.
 */
internal class TextToSpeechSynthesizer(context: Context) {
    /**
     * The progress callbacks below touch this map outside the object's lock, so it is concurrent.
     */
    private val listeners = ConcurrentHashMap<Int, TtsPlayer.Listener>()
    private val pending = ArrayList<Pair<String, Int>>()
    private var lifecycle: TtsTaskLifecycleCallback? = null
    private var ready = false
    private var failed = false

    /**
     * The init result arrives later through onEngineInit. Until then, play() only queues.
     */
    private val engine: TextToSpeech = TextToSpeech(context) { status -> onEngineInit(status) }

    init {
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // Utterance ids are task ids as text. Any other id is ignored.
                utteranceId.toIntOrNull()?.let { lifecycle?.onTaskStart(it) }
            }

            override fun onDone(utteranceId: String) {
                val id = utteranceId.toIntOrNull() ?: return
                // The lifecycle end goes out before the listener is removed and told.
                lifecycle?.onTaskEnd(id)
                listeners.remove(id)?.onNewSegmentComplete(id)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                val id = utteranceId.toIntOrNull() ?: return
                lifecycle?.onTaskEnd(id)
                listeners.remove(id)?.onSegmentError(id)
            }
        })
    }

    /**
     * Shares the lock with play() and cancel(), so pending cannot change while it is drained.
     */
    @Synchronized
    private fun onEngineInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            pending.forEach { (text, id) -> speak(text, id) }
        } else {
            failed = true
            pending.forEach { (_, id) -> listeners.remove(id)?.onTTSPlayerError(id) }
        }
        pending.clear()
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        lifecycle = callback
    }

    /** False when the engine could not start or refused the text. */
    @Synchronized
    fun play(text: String, taskId: Int, listener: TtsPlayer.Listener): Boolean {
        if (failed) {
            listener.onTTSPlayerError(taskId)
            return false
        }
        // A repeated taskId replaces the listener stored for it.
        listeners[taskId] = listener
        if (!ready) {
            pending.add(text to taskId)
            return true
        }
        return speak(text, taskId)
    }

    private fun speak(text: String, taskId: Int): Boolean {
        // QUEUE_ADD plays after whatever is already queued instead of cutting it off.
        val ok = engine.speak(text, TextToSpeech.QUEUE_ADD, null, taskId.toString()) == TextToSpeech.SUCCESS
        if (!ok) {
            listeners.remove(taskId)?.onTTSPlayerError(taskId)
        }
        return ok
    }

    /** Stops speaking; the task's listener is dropped. */
    @Synchronized
    fun cancel(taskId: Int) {
        // A task still waiting for the engine is dropped before it is ever spoken.
        pending.removeAll { it.second == taskId }
        if (listeners.remove(taskId) != null) {
            // stop() ends the current utterance and discards everything else in the engine's
            // queue.
            engine.stop()
        }
    }

    fun release() {
        // Listeners are dropped before shutdown, so no task listener is called afterwards.
        listeners.clear()
        engine.shutdown()
    }
}
