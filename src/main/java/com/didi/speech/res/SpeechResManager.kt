/*
 * Gives one shared access point for speech resources. init must run before the getters: it keeps
 * the application context, sets up ResStore, and then sets up and starts DownloadManager. Each
 * getter looks up a TTS or assistant resource by type. If the resource's file is missing, it asks
 * for a download and still returns the entry at once.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.DownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import com.didi.speech.res.utils.LogUtils
import java.io.File

class SpeechResManager private constructor() {

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun init(context: Context) {
        // Keeps the application context rather than the caller's context, so no shorter-lived
        // component is held by this singleton.
        this.context = context.applicationContext
        LogUtils.setDebug(true)
        ResStore.getInstance().init(this.context)
        LogUtils.debug("speech res init")
        // DownloadManager is set up only after ResStore has its context, and it is started right
        // after.
        DownloadManager.getInstance().init(this.context)
        DownloadManager.getInstance().start()
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.getInstance().getTTSRes(resType)
        // A download is requested only when the file at res.path is absent and needDownload is
        // true. The same res is returned either way, so callers still find no file until the
        // download completes.
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        LogUtils.debug(resType + ": get tts res cost:" + (endTime - startTime))
        return res
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.getInstance().getAssistantRes(resType)
        // Same rule as getTTSRes: the resType string is both the lookup key and the download key.
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        LogUtils.debug(resType + ": get assistant res cost:" + (endTime - startTime))
        return res
    }
}
