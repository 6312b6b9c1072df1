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
import org.junit.Assert.assertFalse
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

    /** A zip holding lib/<abi>/lib<name>.so: a small library of this machine's JVM, padded to a real one's size. */
    private fun apk(name: String, abi: String) = File(app.cacheDir, "$name.apk").also { apk ->
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("lib/$abi/lib$name.so"))
            // A real shared library from the running JVM gives the loader a genuine library file
            // to extract and load.
            File(System.getProperty("java.home"), "lib/libsyslookup.so").inputStream().use { lib -> lib.copyTo(it) }
            // Zero padding of 4 shl 20 = 4,194,304 bytes after the library, written into the same
            // zip entry.
            it.write(ByteArray(4 shl 20))
            it.closeEntry()
        }
    }

    @Test
    fun concurrentLoadsRedoTheCutOffInstallOnceAndABootItemWithoutThisAbiFailsAlone() {
        val dir = File(app.filesDir, "libs").apply { mkdirs() }
        // A stale library and a leftover partial file of foo. The final listing expects only
        // libfoo.so, so installing must remove both.
        File(dir, "libold.so").writeText("stale")
        File(dir, "libfoo.so.tmp").writeText("partial")
        // bar packs its library under an ABI no device reports, so it can never be extracted. foo
        // uses this device's primary ABI.
        val items = listOf(InstallItem("bar", apk("bar", "no-such-abi")), InstallItem("foo", apk("foo", Build.SUPPORTED_ABIS[0])))
        SoLoader.init(SoLoader.InitParams(app, dir, items))
        runBlocking { SoLoader.getJob().join() }
        // The install job still completes uncancelled even though bar fails.
        assertFalse(SoLoader.getJob().isCancelled)
        assertTrue(File(dir, "libfoo.so").exists())

        // Three concurrent loads of foo and one of bar. All four must call back exactly once.
        val outcomes = listOf("foo", "foo", "foo", "bar").map { name ->
            CompletableFuture<Throwable?>().also { outcome ->
                SoLoader.load(name, object : LoadCallback {
                    override fun onSuccess() {
                        outcome.complete(null)
                    }

                    override fun onFailure(throwable: Throwable) {
                        outcome.complete(throwable)
                    }
                })
            }
        }.map { it.get(5, TimeUnit.SECONDS) }
        assertEquals(listOf(null, null, null), outcomes.take(3))
        // bar's missing library reaches the caller as an UnsatisfiedLinkError through onFailure.
        assertTrue(outcomes[3] is UnsatisfiedLinkError)
        assertEquals(listOf("libfoo.so"), dir.list()!!.toList())
        // No records remain once every load has finished.
        assertTrue(SoLoader.getRecords().isEmpty())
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
