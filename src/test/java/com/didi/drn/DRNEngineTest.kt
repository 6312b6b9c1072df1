package com.didi.drn

import android.app.Activity
import android.os.Looper
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.core.DRNInstanceManager
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.instancepool.DRNInstanceCacheManager
import com.didi.drn.lifecycle.DRNState
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.BundleCache
import com.draberio.bundle.manager.model.DRNBundleResult
import com.facebook.drn.trace.DRNTrace
import com.facebook.react.runtime.DRNReactHostDelegate
import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DRNEngineTest {

    @Test
    fun drnInitStartsEngineHostsAndBundleManager() {
        val app = RuntimeEnvironment.getApplication()
        // The start's DRNInitHelper -> DrnManager -> DRNEngine.initialize.
        assertTrue(DRNEngine.isEngineInit())
        // The trace read by the RN fork answers from allowed toggles, else with the default.
        Apollo.setToggle("drn_on", true, JSONObject().put("timeout", 7))
        Apollo.setToggle("drn_off", false, JSONObject().put("timeout", 9))
        val trace = DRNTrace.getInstance()
        // Only the enabled toggle's value is read (7); the disabled toggle and the unknown name
        // both give the default 3.
        assertEquals(7, trace.getApolloExperimentIntValue("drn_on", "timeout", 3))
        assertEquals(3, trace.getApolloExperimentIntValue("drn_off", "timeout", 3))
        assertEquals(3, trace.getApolloExperimentIntValue("drn_missing", "timeout", 3))

        // The prewarmed host is handed out, and the next one is prepared in its place (a host
        // left by an earlier test's start, whose looper is gone, is taken out first).
        val config = DRNInstanceConfig.Builder().build()
        val info = DRNInstanceInfo(config, config, DRNInstanceState.UNKNOWN, null, null, null)
        DRNInstanceCacheManager.getCachedReactInstanceIfExist(info)
        DRNInstanceManager.prepareReactInstanceIfNeed()
        // Lets the prepare posted to the main looper finish before the host is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = DRNInstanceManager.getReactHost(app, info) as DRNReactHostDelegate
        assertTrue(host.mBaseBundleLoad.get())
        assertTrue(DRNInstanceCacheManager.hasPreparedReactInstance())

        // The preinstalled bundle is unpacked, then served from the bundles held.
        val deadline = System.currentTimeMillis() + 10_000
        // Unpacking runs off the test thread, so poll for up to ten seconds; the checks below fail
        // if it never lands.
        while (!BundleCache.exists("drn-base", "1.0.0") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        var result: DRNBundleResult? = null
        // result is read straight after with no wait, so the callback must have run by the time
        // getBaseBundle returns.
        DRNBundleManager.getBaseBundle { result = it }
        assertEquals(0, result!!.code)
        assertTrue(java.io.File(result!!.path, "index.android.bundle").exists())

        // An empty bundle name answers code 1 instead of the base bundle's 0.
        DRNBundleManager.getBundle("") { result = it }
        assertEquals(1, result!!.code)
    }

    @Test
    fun processForegroundAndBackgroundReachStateListeners() {
        val calls = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { calls.add("active") }
            override fun onBackground() { calls.add("background") }
        })
        // The start's observer hears the process move as a page comes up and goes away.
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("active"), calls)
        page.pause().stop()
        // The background call comes later than the stop, so the main looper is idled for 700 ms
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(listOf("active", "background"), calls)
    }
}
