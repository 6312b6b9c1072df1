package com.didi.speech.res.store

import android.content.Context
import com.didi.speech.res.consts.SpeechResFile
import com.didi.speech.res.utils.LogUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The downloaded speech models on disk: `<files>/speech_res/<type>/<version>`, newest version of
 * each type kept.
 */
class ResStore private constructor() {

    companion object {
        private val INSTANCE: ResStore by lazy { ResStore() }

        @JvmStatic
        fun getInstance(): ResStore = INSTANCE
    }

    /**
     * Null until init; fileOf throws IllegalStateException before then.
     */
    private var rootDir: File? = null

    /** type -> the newest stored file, named by its version */
    private val entries = ConcurrentHashMap<String, File>()

    fun init(context: Context) {
        val root = File(context.filesDir, SpeechResFile.RES_ROOT_DIR)
        root.mkdirs()
        rootDir = root
        // Each init rescans the disk and drops earlier entries.
        entries.clear()
        // Only files named by an integer count, so .tmp files are skipped. Names compare as
        // numbers: files 3 and 12 give version 12.
        root.listFiles()?.filter { it.isDirectory }?.forEach { typeDir ->
            typeDir.listFiles()?.filter { it.isFile && it.name.toIntOrNull() != null }
                ?.maxByOrNull { it.name.toInt() }
                ?.let { entries[typeDir.name] = it }
        }
        LogUtils.debug("res store: $entries")
    }

    /** The stored version of a type, -1 when none is stored. */
    fun getVersion(resType: String): Int = entries[resType]?.name?.toInt() ?: -1

    fun getTTSRes(resType: String): TTSRes =
        TTSRes(resType, getVersion(resType), entries[resType]?.absolutePath ?: "")

    fun getAssistantRes(resType: String): AssistantRes =
        AssistantRes(resType, getVersion(resType), entries[resType]?.absolutePath ?: "")

    /** Where a version of a type is stored. */
    fun fileOf(resType: String, version: Int): File =
        File(File(checkNotNull(rootDir) { "ResStore not initialized" }, resType), version.toString())

    /** Records a downloaded file as the current one of its type and deletes the older versions. */
    fun update(resType: String, version: Int, file: File) {
        // Recorded before the deletion. Every other file in the type's directory goes, .tmp
        // leftovers included.
        entries[resType] = file
        file.parentFile?.listFiles()?.filter { it != file }?.forEach { it.delete() }
    }
}
