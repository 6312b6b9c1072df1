package com.didi.tools.ultron.loader.download

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one file over HTTP(S), into a ".tmp" file first.
 */
object FileDownloader {

    class TaskInfo(val url: String, val file: File) {
        override fun toString(): String = "TaskInfo($url -> ${file.name})"
    }

    fun download(task: TaskInfo): Result<File> = runCatching {
        val conn = URL(task.url).openConnection() as HttpURLConnection
        // 15 s to connect and 15 s for each read, not for the whole download.
        conn.connectTimeout = 15000
        conn.readTimeout = 15000
        try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${conn.responseCode} for ${task.url}")
            }
            task.file.parentFile?.mkdirs()
            // The ".tmp" suffix is the one SoLoaderInit.record treats as a cut-off install.
            val temp = File(task.file.path + ".tmp")
            conn.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            // The target appears only by this rename, so it never holds a partial download.
            if (!temp.renameTo(task.file)) {
                throw IOException("can't write ${task.file}")
            }
            task.file
        } finally {
            // Runs on success and on every failure.
            conn.disconnect()
        }
    }
}
