package com.kf.universal

import org.robolectric.RuntimeEnvironment
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg
import com.google.gson.JsonParser
import com.kf.universal.auth.api.verify.VerifyApiImpl
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.provider.ParamSupplierHolder
import com.kf.universal.auth.api.verify.bean.IdentityBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PayRequestsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        hundredseventysevendoeoz.reset()
        ParamSupplierHolder.setParamSupplier(null)
    }

    @Test
    fun listChannelsSendsPublicParamsFlatAndHandsOnTheBean() {
        ParamSupplierHolder.setParamSupplier { hashMapOf("city_id" to "1") }
        val bean = VerifyBean()
        hundredseventysevendoeoz.answer("listChannels", bean)
        var got: VerifyBean? = null
        VerifyApiImpl(app).listChannels(object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> {
            override fun onSuccess(result: VerifyBean) { got = result }
            override fun onFailure(e: IOException) {}
        })
        assertSame(bean, got)
        val call = hundredseventysevendoeoz.calls().single()
        assertEquals("https://pay.service-host.example/web_wallet/passenger/pay", call.baseUrl)
        assertEquals(mapOf("city_id" to "1", "token" to null, "unifiedProductId" to "0", "appSource" to null), call.params)
    }

    @Test
    fun checkIdentitySendsOpTypeOnlyForAKnownType() {
        val cb = object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> {
            override fun onSuccess(result: IdentityBean) {}
            override fun onFailure(e: IOException) {}
        }
        VerifyApiImpl(app).checkIdentity(7, "t", 3, 2, "code", cb)
        VerifyApiImpl(app).checkIdentity(7, "t", 3, 9, "code", cb)
        val (known, unknown) = hundredseventysevendoeoz.calls()
        assertEquals("2", known.params["op_type"])
        assertEquals("code", known.params["auth_code"])
        assertEquals(setOf("token", "channel_id", "unifiedProductId", "publicParam"), unknown.params.keys)
    }

    class Order { var id: String? = null }

    @Test
    fun httpCallbackParsesDataOnErrnoZeroAndReportsErrorsOtherwise() {
        val results = mutableListOf<Any?>()
        val callback = HttpCallback(app, Order::class.java, object : PayServiceCallback<Order> {
            override fun onSuccess(result: Order) { results += result.id }
            override fun onFail(error: Error) { results += "${error.code}:${error.msg}" }
        })
        fun respond(errno: Int, data: String?, msg: String? = null) = callback.onSuccess(BaseResponse().apply {
            this.errno = errno; errmsg = msg; this.data = data?.let { JsonParser.parseString(it) }
        })
        respond(0, """{"id":"o1"}""")
        respond(0, "[1]")
        respond(0, null)
        respond(101, null, "no")
        callback.onFailure(IOException())
        val netFailed = app.getString(com.kf.universal.pay.onecar.R.string.universal_net_failed)
        assertEquals(listOf("o1", "-1:$netFailed", null, "101:no", "-1:$netFailed"), results)
    }
}
