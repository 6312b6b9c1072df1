package com.didi.unifylogin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.didi.unifylogin.base.hundredseventysevenhjahdy.HuaweiChannelUtil
import com.didi.unifylogin.base.model.LoginModel
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import com.didi.unifylogin.presenter.MultiFactorPresenter
import com.didi.unifylogin.view.ability.IVerifyCodeView
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()

    private class View : IVerifyCodeView {
        val calls = mutableListOf<String>()
        override fun showLoading(text: String?) {}
        override fun hideLoading() {}
        override fun showError(text: String?) { calls += "error $text" }
        override fun showToast(resId: Int) { calls += "toast" }
        override fun onSmsSent() { calls += "sent" }
        override fun setStatus(status: Int) { calls += "status $status" }
        override fun getVerifyCode() = "1234"
        override fun showErrorDialog(message: String?) { calls += "dialog $message" }
        override fun clearInput() { calls += "clear" }
    }

    @Test
    fun mfaSmsAndVerifyFollowTheServersErrno() {
        val view = View()
        val presenter = MultiFactorPresenter(view, app)
        val model = LoginModel.getInstance(app)
        presenter.messenger.apply { token = "tk"; phone = "13800000000"; countryCode = 86; sign = "sg" }
        presenter.requestSms(3)
        model.answerNext(0, "")
        presenter.requestSms(3)
        assertEquals(listOf("status 0", "error ", "sent", "toast"), view.calls)
        model.lastMfaCode.run { assertEquals(listOf<Any?>("tk", "13800000000", 86, 3), listOf(token, phone, countryCode, codeType)) }
        view.calls.clear()
        model.answerNext(0, "")
        presenter.nextOperate()
        model.answerNext(41073, "too many")
        presenter.nextOperate()
        model.answerNext(5, "wrong code")
        presenter.nextOperate()
        assertEquals(listOf("toast", "status -1", "dialog too many", "clear", "status 0", "error wrong code"), view.calls)
        model.lastVerify.run { assertEquals(listOf<Any?>("tk", "sg", 86, "1234"), listOf(token, sign, countryCode, verifyCode)) }
        assertEquals(5, OmegaSDK.recentEvents().last { it.eventId == "pub_passport_mfa_sms_result_sw" }.allAttrs["error"])
    }

    class Market : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("a", "b", "c", "d", "channel")).apply { addRow(arrayOf("", "", "", "", "hw-" + a!![0])) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun channelId(): String? {
        HuaweiChannelUtil::class.java.getDeclaredField("channelId").apply { isAccessible = true }.set(null, null)
        return HuaweiChannelUtil.getChannelId()
    }

    @Test
    fun huaweiChannelNeedsConsentAndAHuaweiDevice() {
        HuaweiChannelUtil.init(app)
        ListenerManager.setPrivacyStateListener(null)
        assertNull(channelId())
        var agreed = false
        ListenerManager.setPrivacyStateListener(LoginListeners.PrivacyStateListener { agreed })
        assertNull(channelId())
        agreed = true
        assertEquals("", channelId())
        ShadowBuild.setBrand("HUAWEI")
        assertNull(channelId())
        Robolectric.setupContentProvider(Market::class.java, "com.huawei.appmarket.commondata")
        assertEquals("hw-" + app.packageName, channelId())
        ListenerManager.setPrivacyStateListener(null)
    }
}
