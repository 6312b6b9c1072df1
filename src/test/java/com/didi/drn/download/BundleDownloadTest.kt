package com.didi.drn.download

import android.app.Activity
import android.os.Looper
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.AESUtil
import com.didi.drn.download.pkg.utils.MD5Utils
import com.draberio.bundle.manager.core.BatchProcessor
import com.draberio.bundle.manager.core.BundleCache
import com.draberio.bundle.manager.core.BundleSyncer
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.model.BatchBundleDetail
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.repo.RetrofitClient
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import java.util.Collections
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

@RunWith(RobolectricTestRunner::class)
class BundleDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * The encrypted zip that every request is answered with; it is built again before each test.
     */
    private lateinit var body: ByteArray

    /** A bundle zip as the bundle server serves it: AESUtil's key, the IV before the cipher text. */
    private fun encryptedZip(): ByteArray {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("index.android.bundle"))
            it.write("// bundle".toByteArray())
            it.closeEntry()
        }
        // A fresh IV for each zip is put in front of the cipher text, so the reader can strip it
        // off before decrypting.
        val iv = AESUtil.generateRandomIV()
        val cipher = Cipher.getInstance(AESUtil.ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, AESUtil.generateKey(""), IvParameterSpec(iv))
        return iv + cipher.doFinal(zip.toByteArray())
    }

    @Before
    fun serve() {
        body = encryptedZip()
        // Port 0 lets the system pick a free port, read back through server.address; backlog 0
        // takes the default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/bundle.zip") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun model(name: String, md5: String) = DownloadModel().apply {
        this.name = name
        version = "2.0.1"
        url = "http://localhost:${server.address.port}/bundle.zip"
        this.md5 = md5
    }

    private fun md5(): String {
        // The checksum covers the encrypted bytes as served, not the unpacked bundle.
        val file = File.createTempFile("bundle", ".zip").apply { writeBytes(body) }
        return MD5Utils.calculateMD5(file)!!
    }

    @Test
    fun downloadChecksDecryptsAndUnpacksIntoNameAndVersion() = runBlocking {
        val ok = BundleDownloadManager.download(app, model("home", md5())).await()
        assertEquals(ok.message, BundleDownloadState.Success.code, ok.state)
        assertTrue(File(app.filesDir, "DRNBundles/home/2.0.1/index.android.bundle").exists())
        // The temp directory must be empty after a successful unpack.
        assertEquals(emptyList<String>(), File(app.filesDir, "DRNBundles/temp").list()!!.toList())
        // The download's time is tracked.
        assertTrue(OmegaSDK.recentEvents().any { it.allAttrs["category"] == "drn_bundle_download" && it.allAttrs["success"] == "true" })

        // Thirty-two zeros have the length of an MD5, so only the comparison fails this one.
        val badMd5 = BundleDownloadManager.download(app, model("cart", "0".repeat(32))).await()
        assertEquals(BundleDownloadState.MD5CheckFailed.code, badMd5.state)
        // A failed check leaves no directory behind for that name.
        assertTrue(!File(app.filesDir, "DRNBundles/cart").exists())

        // An empty name is refused as a missing parameter.
        val missing = BundleDownloadManager.download(app, model("", md5())).await()
        assertEquals(BundleDownloadState.MissParams.code, missing.state)
    }

    @Test
    fun batchAnswerDownloadsTheListedBundles() = runBlocking {
        val detail = BatchBundleDetail().apply {
            recommend = BundleInfo().apply {
                name = "order"
                version = "1.2.0"
                url = "http://localhost:${server.address.port}/bundle.zip"
                md5 = md5()
            }
        }
        // The check follows with no wait, so the listed bundle must be held once this call
        // returns.
        BatchProcessor.downloadBundle(listOf(detail))
        assertTrue(BundleCache.exists("order", "1.2.0"))
    }

    @Test
    fun getBundleNotHeldAnswersFetchFailedWithTheServerDownOrFailing() {
        // Status 500 with length -1 sends no body; closing the exchange ends the reply.
        server.createContext("/bundle/api/single/query") { it.sendResponseHeaders(500, -1); it.close() }
        // Binds a free port and closes it again, leaving a port with nothing listening.
        val down = ServerSocket(0).use { it.localPort }
        try {
            // Both a failing server and no server at all must end in FetchFailed.
            for (port in listOf(server.address.port, down)) {
                RetrofitClient.baseUrl = "http://127.0.0.1:$port/"
                val answer = CompletableFuture<DRNBundleResult>()
                DRNBundleManager.getBundle("absent") { answer.complete(it) }
                // At most 10 s, so a callback that never comes fails the test instead of hanging
                // it.
                assertEquals(GetBundleStatus.FetchFailed.code, answer.get(10, TimeUnit.SECONDS).code)
            }
        } finally {
            // Restored so later tests do not reach this test's server.
            RetrofitClient.baseUrl = "https://config.example/"
        }
    }

    @Test
    fun getBundleAsksAsTheDriverSignedInAfterTheStart() {
        val asked = CompletableFuture<String>()
        server.createContext("/bundle/api/single/query") { exchange ->
            exchange.requestBody.readBytes().decodeToString().let { if ("\"name\":\"absent\"" in it) asked.complete(it) }
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        // Signs in after the start; the query below must still carry user id D7.
        LoginStore.getInstance().save("tk", "D7", "138", "T1")
        RetrofitClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            DRNBundleManager.getBundle("absent") {}
            asked.get(10, TimeUnit.SECONDS).let { assertTrue(it, "\"userId\":\"D7\"" in it) }
        } finally {
            RetrofitClient.baseUrl = "https://config.example/"
        }
    }

    @Test
    fun syncAsksForEachHeldBundleAndLoadsTheNewerOne() = runBlocking {
        val md5 = md5()
        val asked = Collections.synchronizedList(mutableListOf<String>())
        server.createContext("/bundle/api/single/query") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also { asked.add(it) }
            // Only shop gets a newer version; cart and mall get an empty 500, so one failure must
            // not stop the others.
            val bytes = if ("\"name\":\"shop\"" in body) {
                """{"code":0,"data":{"name":"shop","version":"1.1.0","url":"http://localhost:${server.address.port}/bundle.zip","md5":"$md5"}}""".toByteArray()
            } else ByteArray(0)
            // With zero bytes the reply is a 500; a length of 0 makes HttpServer send chunked, and
            // the empty write then closes it.
            exchange.sendResponseHeaders(if (bytes.isEmpty()) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The start's bundle manager (one a process) keeps its bundles under BundleCache.path; a
        // failing bundle does not stop the check of the others.
        listOf("shop", "cart", "mall").forEach { File(BundleCache.path(it, "1.0.0")).apply { mkdirs() }.resolve("index.android.bundle").writeText("// old") }
        // Rescans the disk so the bundles just written count as held.
        BundleCache.refresh()
        RetrofitClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            BundleSyncer().sync()
            val end = System.currentTimeMillis() + 10_000
            // The newer shop bundle may land after sync returns, so poll for up to 10 s.
            while (!BundleCache.exists("shop", "1.1.0") && System.currentTimeMillis() < end) Thread.sleep(50)
        } finally {
            RetrofitClient.baseUrl = "https://config.example/"
        }
        assertTrue(BundleCache.exists("shop", "1.1.0"))
        assertTrue(File(BundleCache.path("shop", "1.1.0"), "index.android.bundle").exists())
        // The failing names must still have been asked for.
        assertTrue(listOf("cart", "mall").all { name -> asked.any { "\"name\":\"$name\"" in it } })
    }
    @Test
    fun pollingAsksInChunksOfFiveAndDownloadsWhatAnAnswerLists() {
        val md5 = md5()
        val asked = Collections.synchronizedList(mutableListOf<String>())
        server.createContext("/bundle/api/batch/query") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            asked.add(body)
            // Only the query naming page6 lists a bundle; every other query gets an empty data
            // object.
            val answer = if ("page6" in body) {
                """{"code":0,"data":{"list":[{"recommend":{"name":"page6","version":"2.0.0","url":"http://localhost:${server.address.port}/bundle.zip","md5":"$md5"}}]}}"""
            } else """{"code":0,"data":{}}"""
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        (0..6).forEach { File(BundleCache.path("page$it", "1.0.0")).apply { mkdirs() }.resolve("index.android.bundle").writeText("// old") }
        BundleCache.refresh()
        // Batch mode on and a minimum polling interval of 0, so a recent poll cannot hold this one
        // back.
        Apollo.setToggle("switch_drn_init", true, JSONObject().put("batch_switch", 1).put("update_polling_min_interval", 0))
        RetrofitClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            // The start's observer polls as the app comes back to the front (its first time there is skipped).
            Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
            // Lets the delayed background call run, so the next page counts as a return to the
            // front.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            val page = Robolectric.buildActivity(Activity::class.java).setup()
            val end = System.currentTimeMillis() + 10_000
            // Waits until page6 2.0.0 is held and every pageN has been named in some query.
            while (!(BundleCache.exists("page6", "2.0.0") && (0..6).all { "page$it" in asked.toString() }) && System.currentTimeMillis() < end) Thread.sleep(50)
            page.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        } finally {
            RetrofitClient.baseUrl = "https://config.example/"
            // Turned off again so later tests do not poll.
            Apollo.setToggle("switch_drn_init", false, null)
        }
        assertTrue(BundleCache.exists("page6", "2.0.0"))
        // Every bundle held is asked, five a query (the start's own bundles among them; a start's
        // observer left from an earlier test may poll a round too).
        val sizes = synchronized(asked) { asked.map { it.split("\\\"name\\\"").size - 1 } }
        // At least two queries, none empty or over five, and at least one full at five.
        assertTrue(sizes.toString(), sizes.size >= 2 && sizes.all { it in 1..5 } && 5 in sizes)
    }
}
