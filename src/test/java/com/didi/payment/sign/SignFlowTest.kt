package com.didi.payment.sign

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import com.didi.payment.base.utils.HostUtil
import com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.open.status.StatusCodes
import com.didi.payment.sign.sdk.server.SignApiImpl
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl
import com.didi.payment.sign.server.bean.BankCardInfo
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.viewmodel.PaymentSettingViewModel
import com.didi.payment.sign.viewmodel.SignMarketingViewModel
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg
import com.google.gson.JsonParser
import com.peltelin.driver.LocalGateway
import com.xiaojukeji.finance.hebe.HebeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SignFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The host overrides are process-wide; clearing them keeps later tests on the default hosts.
     */
    @After
    fun tearDown() {
        hundredseventysevendoeoz.setHost(null)
        HostUtil.setPayHost(null)
    }

    /**
     * A callback that drops the answer, for calls whose result is not checked.
     */
    private fun <T> ignore() = object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<T> {
        override fun onSuccess(result: T) {}
        override fun onFailure(e: IOException) {}
    }

    /**
     * The gateway records each request as "path?query"; matching on "$path?" keeps longer paths
     * out and returns just the query.
     */
    private fun sent(gw: LocalGateway, path: String) = gw.requests.filter { it.startsWith("$path?") }.map { it.substringAfter('?') }

    @Test
    fun signRequestsCarryTheCommonParamsToThePayHost() {
        // The saved token and driver id must show up as "token" and "driver_id" in both request
        // bodies.
        LoginStore.getInstance().save("tk", "D1", "138", "T1")
        val got = mutableListOf<String?>()
        LocalGateway { """{"errno":0,"errmsg":"signed"}""" }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            // Sent before the pay host is set, so it goes to the gateway host under its plain
            // path.
            SignApiImpl(app).sign(StatusCodes.code194, 1, "", "https://back", null, ignore<SignResult>())
            // The polling query goes to the pay host, so its path gains the "/p" prefix.
            HostUtil.setPayHost("https://pay.host/p")
            SignApiImpl(app).pollSignStatus(134, 2, 0, object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> {
                override fun onSuccess(result: SignStatus) { got += result.errmsg }
                override fun onFailure(e: IOException) {}
            })
            // Both the poll answer and the sign request have to arrive before the bodies are
            // compared.
            LocalGateway.idleUntil { got.isNotEmpty() && sent(gw, "/web_wallet/passenger/withholdSign").isNotEmpty() }
            // Compared as parsed JSON, so key order does not matter.
            assertEquals(JsonParser.parseString("""{"token":"tk","driver_id":"D1","app_version":"1.0","os_type":"android","bind_type":1,"channel_id":194,"return_url":"https://back","sign_scene":1}"""),
                JsonParser.parseString(sent(gw, "/web_wallet/passenger/withholdSign").single()))
            assertEquals(JsonParser.parseString("""{"token":"tk","driver_id":"D1","app_version":"1.0","os_type":"android","channel_id":134,"polling_times":2}"""),
                JsonParser.parseString(sent(gw, "/p/web_wallet/passenger/withholdPollingQuery").single()))
        }
        assertEquals(listOf("signed"), got)
    }

    @Test
    fun monthPayPollsOnceOnTheNextResumeAfterTheSign() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val results = mutableListOf<String?>()
        val impl = MonthPayImpl(activity)
        // Signing succeeds only for this call; the reset right after keeps later tests on failure.
        HebeManager.getInstance().setSignSucceeds(true)
        impl.sign(SignParam().apply { channelId = 408 }, SignCallback { code, message, _ -> results += "$code $message" })
        HebeManager.getInstance().setSignSucceeds(false)
        assertTrue(impl.isPwdSuccess)
        LocalGateway { """{"errno":0,"errmsg":"signed"}""" }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            // Two resumes, yet single() below proves only one polling query went out.
            impl.onActivityResume()
            impl.onActivityResume()
            LocalGateway.idleUntil { results.isNotEmpty() }
            // The poll carries the channel id given to sign.
            assertEquals(408, JsonParser.parseString(sent(gw, "/web_wallet/passenger/withholdPollingQuery").single()).asJsonObject["channel_id"].asInt)
        }
        assertEquals(listOf("0 signed"), results)
    }

    @Test
    fun settingsLoadTheBankCardOnlyWithAToken() {
        // A fresh ViewModelStore gives each test its own view model.
        val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[PaymentSettingViewModel::class.java]
        LocalGateway { """{"cardNo":"6222","bankName":"B"}""" }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            // Without a token no request is made; single() below proves only the second load
            // reached the server.
            vm.loadBankCardInfo()
            vm.tokenData.value = "tk"
            vm.loadBankCardInfo()
            LocalGateway.idleUntil { vm.bankCardInfo.value != null }
            assertTrue(sent(gw, "/bankcard/info").single().split('&').contains("token=tk"))
        }
        assertEquals("BankCardInfo{B, 6222}", vm.bankCardInfo.value.toString())
    }

    @Test
    fun marketingAnswersParseWithGsonAndOnlyErrNoZeroCounts() {
        val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[SignMarketingViewModel::class.java]
        val got = mutableListOf<SignMarketingResponse?>()
        // Replies are taken in order: a success, a non-zero errNo, and a body that is not JSON.
        val replies = ArrayDeque(listOf("""{"errNo":0,"errMsg":"ok"}""", """{"errNo":5}""", "not json"))
        LocalGateway { replies.removeFirst() }.use { gw ->
            hundredseventysevendoeoz.setHost(gw.host())
            for (i in 1..3) {
                vm.requestSignMarketingInfo(hashMapOf(), "home") { got += it }
                // Each answer is awaited before the next request, so every reply pairs with one
                // request.
                LocalGateway.idleUntil { got.size == i }
            }
            assertEquals(setOf("event=show_content", "location=home"), sent(gw, "/freepay/info").first().split('&').toSet())
        }
        // The gateway is closed here, so this request fails and the callback gets null.
        vm.requestSignMarketingInfo(hashMapOf(), "home") { got += it }
        LocalGateway.idleUntil { got.size == 4 }
        // Only errNo 0 yields a response; a non-zero errNo, bad JSON and a failed request all give
        // null.
        assertEquals(listOf("ok", null, null, null), got.map { it?.errMsg })
    }
}
