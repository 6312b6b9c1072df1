package com.kf.universal

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.didi.payment.sign.track.SignTracker
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.jsbridge.TrackManager
import com.kf.universal.base.jsbridge.api.TrackParamProvider
import com.kf.universal.base.paytrack.PayParamsStore
import com.kf.universal.base.paytrack.PayTracker
import com.kf.universal.base.provider.TrackProviderHolder
import com.kf.universal.open.param.UniversalPayParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayTrackingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun trackManagerWrapsTheParamProvider() {
        // The wrapper reports the provider's page name under "token", next to the provider's own
        // params.
        TrackManager.getInstance().setParamProvider(object : TrackParamProvider {
            override fun getPageName(context: Context) = "pay_page"
            override fun getTrackParams(context: Context) = hashMapOf<String, Any>("oid" to "o1")
        })
        val wrapped = TrackProviderHolder.getTrackParamProvider()
        assertEquals(mapOf("token" to "pay_page", "oid" to "o1"), wrapped.getTrackParams(app))
        // Cleared so later tests see no provider. With none set, the wrapped provider still
        // returns a "token" entry, and it is blank.
        TrackManager.getInstance().setParamProvider(null)
        assertEquals(mapOf("token" to ""), TrackProviderHolder.getTrackParamProvider().getTrackParams(app))
    }

    @Test
    fun payTrackerAddsTheStoredOrderAndAPrepaySourceOfOne() {
        // Source is 5 here, yet the event must carry 1: a prepay order reports source 1 whatever
        // the stored value is.
        PayParamsStore.payParams = UniversalPayParams().apply {
            bid = 260; oid = "o9"; orderStatus = 3; carLevel = "600"; source = 5; isPrepay = true
        }
        PayTracker.track("kf_pay_sw")
        val event = OmegaSDK.recentEvents().last()
        assertEquals("kf_pay_sw", event.eventId)
        assertEquals(listOf(260, "o9", 3, "600", 1), listOf("business_id", "order_id", "order_status", "carlevel", "source").map { event.allAttrs[it] })
        // Reset so the stored params don't reach other tests through the store.
        PayParamsStore.payParams = null
    }

    @Test
    fun signTrackerAddsUserIdsAndPicksTheBindErrorEventByChannel() {
        LoginStore.getInstance().save("tok", "u1", "138", "T1")
        SignTracker.track(app, "sign_sw")
        assertEquals(mapOf("passenger_id" to "u1", "city_id" to 0), OmegaSDK.recentEvents().last().allAttrs)
        // recentEvents also holds earlier events, so only those added after this count are
        // checked.
        val before = OmegaSDK.recentEvents().size
        SignTracker.trackBindError(133, "e1")
        SignTracker.trackBindError(134, "e2")
        // Channel 1 matches neither bind-error event, so it adds nothing: two events come out, not
        // three.
        SignTracker.trackBindError(1, "e3")
        val events = OmegaSDK.recentEvents().drop(before)
        assertEquals(2, events.size)
        assertEquals(listOf("tong_p_x_password_free_wechat_bind_error", "tong_p_x_password_free_alipay_bind_error"), events.map { it.eventId })
    }
}
