package com.didi.tools.ultron.loader

import android.os.Build
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didi.tools.ultron.loader.download.NetworkStateTracker
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.InstallItem
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SoLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun installStepDropsStaleFilesAndRedoesCutOffInstalls() {
        val dir = File(app.filesDir, "libs").apply { mkdirs() }
        File(dir, "libold.so").writeText("stale")
        File(dir, "libfoo.so.tmp").writeText("partial")
        val apk = File(app.cacheDir, "foo.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("lib/${Build.SUPPORTED_ABIS[0]}/libfoo.so"))
            it.write("elf".toByteArray())
            it.closeEntry()
        }
        SoLoader.init(SoLoader.InitParams(app, dir, listOf(InstallItem("foo", apk))))
        runBlocking { SoLoaderInstallCoroutine() }
        assertEquals(listOf("libfoo.so"), dir.list()!!.toList())
        assertEquals("elf", File(dir, "libfoo.so").readText())
        assertTrue(SoLoader.getRecords().isEmpty())

        val outcome = CompletableFuture<Throwable?>()
        SoLoader.load("foo", object : LoadCallback {
            override fun onSuccess() {
                outcome.complete(null)
            }

            override fun onFailure(throwable: Throwable) {
                outcome.complete(throwable)
            }
        })
        assertTrue(outcome.get(5, TimeUnit.SECONDS) is UnsatisfiedLinkError) // "elf" is no library
    }

    @Test
    fun unvalidatedButWorkingNetworkDownloadsTheQueuedTasks() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestMethod == "HEAD") ByteArray(0) else "zip".toByteArray()
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            WorkManagerWorkaround.init(app, WorkManager.getInstance(app), "$base/check")
            val target = File(app.cacheDir, "libbar.zip")
            WorkManagerWorkaround.downloadIfNeed(listOf(FileDownloader.TaskInfo("$base/libbar.zip", target)))
            WorkManagerWorkaround.onStateChanged(NetworkStateTracker.NetworkState(true, false))
            val end = System.currentTimeMillis() + 5000
            while (!target.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals("zip", target.readText())
        } finally {
            server.stop(0)
        }
    }
}
