package com.kf.universal

import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenrlbthmrn
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg
import com.google.gson.JsonParser
import com.kf.universal.auth.api.verify.VerifyApiImpl
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.peltelin.driver.LocalGateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PayRequestsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The host is static. It is cleared so a later test does not reach a closed gateway.
        hundredseventysevendoeoz.setHost(null)
    }

    /**
     * Requests are recorded as "path?json". This keeps one path's requests and parses the JSON
     * after the first '?'.
     */
    private fun body(gw: LocalGateway, path: String) = gw.requests.filter { it.startsWith("$path?") }.map { JsonParser.parseString(it.substringAfter('?')) }

    @Test
    fun listChannelsSendsPublicParamsFlatAndHandsOnTheParsedBean() {
        LoginStore.getInstance().save("tk", "D1", "138", "T1")
        var got: VerifyBean? = null
        // Despite errno 3, the bean reaches onSuccess with errno and errmsg intact rather than
        // going to onFailure.
        LocalGateway { """{"errno":3,"errmsg":"few"}""" }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            VerifyApiImpl(app).listChannels(object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> {
                override fun onSuccess(result: VerifyBean) { got = result }
                override fun onFailure(e: IOException) {}
            })
            LocalGateway.idleUntil { got != null }
            // Pins every public field, including those sent as null.
            assertEquals(listOf(JsonParser.parseString("""{"driver_id":"D1","app_version":"1.0","os_type":"android","token":null,"unifiedProductId":"0","appSource":null}""")),
                body(gw, "/web_wallet/passenger/pay/v2/channel/list"))
        }
        assertEquals("3 few", "${got?.errno} ${got?.errmsg}")
    }

    @Test
    fun checkIdentitySendsOpTypeOnlyForAKnownType() {
        val cb = object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> {
            override fun onSuccess(result: IdentityBean) {}
            override fun onFailure(e: IOException) {}
        }
        LocalGateway { "{}" }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            // Op type 2 is known and 9 is not. The unknown one sends neither op_type nor
            // auth_code, only four keys.
            VerifyApiImpl(app).checkIdentity(7, "t", 3, 2, "code", cb)
            VerifyApiImpl(app).checkIdentity(7, "t", 3, 9, "code", cb)
            LocalGateway.idleUntil { body(gw, "/web_wallet/passenger/pay/channel/identity/verify").size == 2 }
            val (known, unknown) = body(gw, "/web_wallet/passenger/pay/channel/identity/verify").map { it.asJsonObject }.partition { it.has("op_type") }
            assertEquals("2 code", "${known.single()["op_type"].asString} ${known.single()["auth_code"].asString}")
            assertEquals(setOf("token", "channel_id", "unifiedProductId", "publicParam"), unknown.single().keySet())
        }
    }

    class Order { var id: String? = null }

    /** A pay service whose answers the pay adapter (HttpCallback) unwraps. */
    interface PayRpc : hundredseventysevenxaasg {
        /**
         * The params map is sent flat as the query, as "order=o1".
         */
        @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/pay")
        fun pay(@hundredseventysevenrlbthmrn(hundredseventysevenikpsbxm = "") params: Map<String, Any>, callback: hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<BaseResponse>)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun httpCallbackParsesDataOnErrnoZeroAndReportsErrorsOtherwise() {
        val results = mutableListOf<Any?>()
        val callback = HttpCallback(app, Order::class.java, object : PayServiceCallback<Order> {
            override fun onSuccess(result: Order) { results += result.id }
            override fun onFail(error: Error) { results += "${error.code}:${error.msg}" }
        }) as hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<BaseResponse>
        // The base URL is overridden by the host set later, so the host is read per call rather
        // than when the proxy is built.
        val rpc = hundredseventysevendoeoz(app).hundredseventysevenikpsbxm(PayRpc::class.java, "https://pay.example")
        // Object data yields the id, and array data fails as a network error. Missing data
        // succeeds with a null id, and a non-zero errno reports code and message.
        val replies = ArrayDeque(listOf("""{"errno":0,"data":{"id":"o1"}}""", """{"errno":0,"data":[1]}""", """{"errno":0}""", """{"errno":101,"errmsg":"no"}"""))
        LocalGateway { replies.removeFirst() }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            // One call at a time, each awaited, so every reply pairs with its own call.
            for (i in 1..4) {
                rpc.pay(mapOf("order" to "o1"), callback)
                LocalGateway.idleUntil { results.size == i }
            }
            assertEquals(List(4) { "/pay?order=o1" }, gw.requests.filter { it.startsWith("/pay?") })
        }
        // The gateway is closed by now, so this call fails and maps to -1 with the net-failed
        // text.
        rpc.pay(mapOf(), callback)
        LocalGateway.idleUntil { results.size == 5 }
        val netFailed = app.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed)
        assertEquals(listOf("o1", "-1:$netFailed", null, "101:no", "-1:$netFailed"), results)
    }
}
