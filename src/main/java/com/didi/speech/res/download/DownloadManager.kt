package com.didi.speech.res.download

import android.content.Context
import com.didi.speech.res.consts.SpeechResMode
import com.didi.speech.res.hundredseventysevenikpsbxm.SpeechResConfig
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.track.SpeechResTrack
import com.didi.speech.res.utils.LogUtils
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads the speech models that the config lists into [ResStore], one at a time, and tracks
 * each result.
 */
class DownloadManager private constructor() {

    companion object {
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILED = 0

        /**
         * lazy creates it once, on the first getInstance, and is synchronized by default.
         */
        private val INSTANCE: DownloadManager by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance(): DownloadManager = INSTANCE
    }

    /**
     * Kept as the application context, so no activity is held.
     */
    private lateinit var context: Context
    /**
     * One thread, so downloads run one at a time in the order they were queued.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Types that are queued or downloading. It is a concurrent set, so start and download may be
     * called from any thread.
     */
    private val running: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Downloads every listed model that is not lazy and not stored in its version yet. */
    fun start() {
        // Checked on every call, so turning the config off stops later downloads.
        if (!SpeechResConfig.allow()) {
            LogUtils.debug("speech res download not allowed")
            return
        }
        // Lazy models wait for download(resType) on their first use.
        SpeechResConfig.getDownloadResList()
            .filter { it.mode != SpeechResMode.MODE_LAZY }
            .forEach { download(it) }
    }

    /** Downloads the listed model of this type, if it is not stored in its version yet. */
    fun download(resType: String) {
        if (!SpeechResConfig.allow()) {
            return
        }
        SpeechResConfig.getDownloadResList().firstOrNull { it.type == resType }?.let { download(it) }
    }

    private fun download(model: DownloadModel) {
        val store = ResStore.getInstance()
        // add comes last, so a type is claimed only when its download goes ahead. An empty url, or
        // a stored version as new or newer, returns first.
        if (model.url.isEmpty() || store.getVersion(model.type) >= model.version || !running.add(model.type)) {
            return
        }
        executor.execute {
            try {
                val target = store.fileOf(model.type, model.version)
                val ok = fetch(model.url, target)
                // The store records the file only after it has been fully written.
                if (ok) {
                    store.update(model.type, model.version, target)
                }
                LogUtils.debug("download $model: $ok")
                SpeechResTrack.trackDownloadStatus(model.type, model.version, if (ok) STATUS_SUCCESS else STATUS_FAILED)
            } finally {
                // Released even if fetch or tracking throws, so the type can be tried again.
                running.remove(model.type)
            }
        }
    }

    private fun fetch(url: String, target: File): Boolean {
        // Written to .tmp and then renamed, so the target never holds a partial download.
        val temp = File(target.path + ".tmp")
        return try {
            target.parentFile?.mkdirs()
            URL(url).openStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
            temp.renameTo(target)
        } catch (e: Exception) {
            LogUtils.error("download", "download $url failed", e)
            temp.delete()
            false
        }
    }
}
