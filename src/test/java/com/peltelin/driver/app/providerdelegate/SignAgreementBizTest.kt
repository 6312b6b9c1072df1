package com.peltelin.driver.app.providerdelegate

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.LocalGateway
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SignAgreementBizTest {

    @Test
    fun signAgreementPostsSceneAndDocAndHandsOnTheResult() {
        // Started before the gateway, so the host it saves and later restores is the app's own.
        RuntimeEnvironment.getApplication()
        // Every path is answered with errno 0.
        LocalGateway { "{\"errno\":0}" }.use { gateway ->
            val errnos = CopyOnWriteArrayList<Int>()
            val callback = object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    errnos.add(response!!.errno)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // The error path records too, so a failure shows as a wrong errno instead of a
                    // timeout.
                    errnos.add(response!!.errno)
                }
            }
            runBlocking { SignAgreementBiz.requestSignAgreement("driver_rule", "doc-7", callback) }
            LocalGateway.idleUntil { errnos.size == 1 }
            assertEquals(0, errnos[0])
            // last() is used because the app's start may send other requests to the same gateway.
            val sent = gateway.last("dSignAgreement/index")
            assertTrue(sent, sent.startsWith("/dSignAgreement/index?"))
            assertTrue(sent, sent.contains("scene=driver_rule") && sent.contains("doc_id=doc-7"))
        }
    }
}
