package com.peltelin.driver.app.providerdelegate

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetComponent
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {

    /** The callback runs on the main thread: idle it until the answer arrives. */
    private fun next(results: ArrayBlockingQueue<Int>): Int? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            results.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun signAgreementPostsSceneAndDocAndHandsOnTheResult() {
        RuntimeEnvironment.getApplication()
        val bodies = ArrayBlockingQueue<String>(4)
        val calls = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestMethod + " " + exchange.requestURI.path + " " +
                String(exchange.requestBody.readBytes()))
            val out = (if (calls.incrementAndGet() == 1) "{\"errno\":0}" else "{\"errno\":1001,\"errmsg\":\"signed\"}").toByteArray()
            exchange.sendResponseHeaders(200, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        server.start()
        val old = NetComponent.getInstance().requestConfig
        NetComponent.getInstance().init(NetRequestConfig("http://127.0.0.1:${server.address.port}/gw", emptyMap(), false, null))
        try {
            val results = ArrayBlockingQueue<Int>(4)
            val callback = object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    results.add(response!!.errno)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    results.add(response!!.errno)
                }
            }
            runBlocking { SignAgreementBiz.requestSignAgreement("driver_rule", "doc-7", callback) }
            assertEquals(0, next(results))
            val sent = bodies.poll(1, TimeUnit.SECONDS)!!
            assertTrue(sent, sent.startsWith("POST /gw/dSignAgreement/index "))
            assertTrue(sent, sent.contains("scene=driver_rule") && sent.contains("doc_id=doc-7"))

            runBlocking { SignAgreementBiz.requestSignAgreement("driver_rule", "doc-7", callback) }
            assertEquals(1001, next(results))
        } finally {
            NetComponent.getInstance().init(old)
            server.stop(0)
        }
    }
}
