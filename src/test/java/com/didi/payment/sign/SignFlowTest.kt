package com.didi.payment.sign

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import com.didi.payment.base.utils.HostUtil
import com.didi.payment.base.utils.ParamsUtil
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
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg
import com.xiaojukeji.finance.hebe.HebeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SignFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        hundredseventysevendoeoz.reset()
        HostUtil.setPayHost(null)
        ParamsUtil.setCommonParams(null)
    }

    private fun <T> ignore() = object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<T> {
        override fun onSuccess(result: T) {}
        override fun onFailure(e: IOException) {}
    }

    @Test
    fun signRequestsCarryTheCommonParamsToThePayHost() {
        ParamsUtil.setCommonParams(mapOf("token" to "tk"))
        SignApiImpl(app).sign(StatusCodes.code194, 1, "", "https://back", null, ignore<SignResult>())
        HostUtil.setPayHost("https://pay.host")
        SignApiImpl(app).pollSignStatus(134, 2, 0, ignore<SignStatus>())
        val (sign, poll) = hundredseventysevendoeoz.calls()
        assertEquals("https://wallet.example" to "withholdSign", sign.baseUrl to sign.method)
        assertEquals(mapOf("token" to "tk", "bind_type" to 1, "channel_id" to 194, "return_url" to "https://back", "sign_scene" to 1), sign.params)
        assertEquals("https://pay.host" to "withholdPollingQuery", poll.baseUrl to poll.method)
        assertEquals(mapOf("token" to "tk", "channel_id" to 134, "polling_times" to 2), poll.params)
        assertEquals(mapOf("token" to "tk"), ParamsUtil.getCommonParams(app))
    }

    @Test
    fun monthPayPollsOnceOnTheNextResumeAfterTheSign() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val results = mutableListOf<String?>()
        val impl = MonthPayImpl(activity)
        HebeManager.getInstance().setSignSucceeds(true)
        impl.sign(SignParam().apply { channelId = 408 }, SignCallback { code, message, _ -> results += "$code $message" })
        HebeManager.getInstance().setSignSucceeds(false)
        assertTrue(impl.isPwdSuccess)
        hundredseventysevendoeoz.answer("withholdPollingQuery", SignStatus().apply { errno = 0; errmsg = "signed" })
        impl.onActivityResume()
        impl.onActivityResume()
        assertEquals(listOf("0 signed"), results)
        assertEquals(listOf("withholdPollingQuery" to 408), hundredseventysevendoeoz.calls().map { it.method to it.params["channel_id"] })
        assertEquals(408, MonthPayImpl.getTimeout())
    }

    @Test
    fun settingsLoadTheBankCardOnlyWithAToken() {
        val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[PaymentSettingViewModel::class.java]
        vm.loadBankCardInfo()
        assertTrue(hundredseventysevendoeoz.calls().isEmpty())
        val card = BankCardInfo()
        hundredseventysevendoeoz.answer("queryBankCardInfo", card)
        vm.tokenData.value = "tk"
        vm.loadBankCardInfo()
        ShadowLooper.idleMainLooper()
        assertSame(card, vm.bankCardInfo.value)
        assertEquals("tk", hundredseventysevendoeoz.calls().single().params["token"])
    }

    @Test
    fun marketingAnswersParseWithGsonAndOnlyErrNoZeroCounts() {
        val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[SignMarketingViewModel::class.java]
        val got = mutableListOf<SignMarketingResponse?>()
        for (answer in listOf("""{"errNo":0,"errMsg":"ok"}""", """{"errNo":5}""", "not json")) {
            hundredseventysevendoeoz.answer("getSignMarketingData", answer)
            vm.requestSignMarketingInfo(hashMapOf(), "home") { got += it }
        }
        vm.requestSignMarketingInfo(hashMapOf(), "home") { got += it }
        assertEquals(listOf("ok", null, null, null), got.map { it?.errMsg })
        assertEquals(mapOf("event" to "show_content", "location" to "home"), hundredseventysevendoeoz.calls().first().params)
        var dialogs = 0
        hundredseventysevendoeoz.answer("getSignMarketingData", """{"errNo":1}""")
        vm.requestSignSuccessDialog(hashMapOf()) { dialogs++ }
        hundredseventysevendoeoz.answer("getSignMarketingData", """{"errNo":0}""")
        vm.requestSignSuccessDialog(hashMapOf()) { dialogs++ }
        assertEquals(1, dialogs)
        assertNull(got.last())
    }
}
