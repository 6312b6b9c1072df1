package com.unionpay.tsmservice

import android.os.Parcel
import com.didi.safety.god.R
import com.didi.safety.god.card.CardTypeHelper
import com.heytap.mcssdk.manager.PushManager
import com.heytap.msp.push.notification.NotificationCallback
import com.heytap.msp.push.notification.NotificationHandler
import com.heytap.msp.push.notification.PushDispatcher
import com.huawei.secure.android.common.ssl.hundredseventysevenikpsbxm.CertificateHostnameVerifier
import com.unionpay.tsmservice.data.StatusCode
import com.unionpay.tsmservice.mi.AppID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.security.cert.CertificateFactory
import java.util.Base64
import javax.net.ssl.SSLSession

@RunWith(RobolectricTestRunner::class)
class VendorSdkTest {

    @Test
    fun tsmCodesMapToReportedCodes() {
        // Service code "10017" becomes "00004" and "99999" becomes "199999"; third-party codes get
        // a leading 2, and an empty one becomes "20000".
        assertEquals(listOf("00004", "199999", "20000", "2x9"),
            listOf(StatusCode.convertServiceCode("10017"), StatusCode.convertServiceCode("99999"),
                StatusCode.convertThirdPartyCode(""), StatusCode.convertThirdPartyCode("x9")))
    }

    @Test
    fun appIdRoundTripsThroughAParcel() {
        val parcel = Parcel.obtain()
        AppID("id1", "key1").writeToParcel(parcel, 0)
        // Rewind before reading, or createFromParcel would start at the end of the written data.
        parcel.setDataPosition(0)
        val copy = AppID.CREATOR.createFromParcel(parcel) as AppID
        assertEquals("id1" to "key1", copy.appId to copy.appKey)
        // Recycle hands the parcel back to the pool once it is read.
        parcel.recycle()
    }

    @Test
    fun hostnameVerifierMatchesThePeerCertificate() {
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(Base64.getDecoder().decode("MIIBwDCCAWWgAwIBAgIUCscME7tBs8ZZr/djTdVfp7eiXMYwCgYIKoZIzj0EAwIwGjEYMBYGA1UEAwwPcGF5LmV4YW1wbGUuY29tMCAXDTI2MTIxNDA1NDEzOFoYDzIxMjYxMTIwMDU0MTM4WjAaMRgwFgYDVQQDDA9wYXkuZXhhbXBsZS5jb20wWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATO1JRAMZJVOtojw3js4MxrIRM3XJV1ywb7tPPCY5j2JtplcZpcqfyvH7GzQgxWSCRY1l0sb/mcvlEiD4K4kQLPo4GGMIGDMB0GA1UdDgQWBBSZsldHZExKli3OS3mgVoLQ2HowKjAfBgNVHSMEGDAWgBSZsldHZExKli3OS3mgVoLQ2HowKjAPBgNVHRMBAf8EBTADAQH/MDAGA1UdEQQpMCeCD3BheS5leGFtcGxlLmNvbYIUKi53YWxsZXQuZXhhbXBsZS5jb20wCgYIKoZIzj0EAwIDSQAwRgIhAI7Bh2KQjK5DXlfQvEpBdV2Rxox8U1r042lAS0q94MWmAiEAotuxuplBKvCqHNAszryv/TWrurPTvyLhL5PDoiBVekQ=")))
        // The session answers only getPeerCertificates and gives null for every other method, so
        // verify must rely on the peer certificates alone.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, m, _ ->
            if (m.name == "getPeerCertificates") arrayOf(cert) else null
        } as SSLSession
        val verifier = CertificateHostnameVerifier()
        // For this certificate, the first host must be accepted and the second refused.
        assertTrue(verifier.verify("pay.example.com", session))
        assertFalse(verifier.verify("evil.example.com", session))
    }

    @Test
    fun pushDispatcherRegistersBothCallbacks() {
        val handler = object : NotificationHandler.Callback {}
        var forwarded = false
        PushDispatcher.getInstance().setCallback(handler).register(NotificationCallback { forward, _, _ -> forwarded = forward })
        // Delivering with true must reach the registered callback's forward flag.
        PushManager.getInstance().deliver(true, null, emptyList())
        assertTrue(forwarded)
        assertSame(handler, PushManager.getInstance().handlerCallback)
    }

    @Test
    fun vehicleCardsComeInRandomFrontBackOrderThenTheThirdSide() {
        // The first two cards are X1 and X2 in either order, compared as a set, then X3; all three
        // have auto detection 1.
        val names = CardTypeHelper.getCards("X").map { it.cardName to it.picAutoDect }
        assertEquals(setOf("X1" to 1, "X2" to 1), names.take(2).toSet())
        assertEquals("X3" to 1, names[2])
        // WJ gives a single card, with auto detection 0.
        assertEquals(listOf("WJ1" to 0), CardTypeHelper.getCards("WJ").map { it.cardName to it.picAutoDect })
        val activity = Robolectric.setupActivity(android.app.Activity::class.java)
        // The labels need a context to read strings, and X3 maps to the vehicle string.
        CardTypeHelper.initLabels("X", activity)
        assertEquals(activity.getString(R.string.safety_god_vehicle_lis_b), CardTypeHelper.getLabel(CardTypeHelper.getCardCode("X3")))
    }
}
