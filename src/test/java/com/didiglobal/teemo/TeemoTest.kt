package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import com.didiglobal.teemo.ipstack.Config
import com.didiglobal.teemo.ipstack.DNS64NetworkMonitor
import com.didiglobal.teemo.ipstack.Diagnostics
import com.didiglobal.teemo.ipstack.RefConfig
import com.didiglobal.teemo.util.TestUtil
import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TeemoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Polls every 20 ms for up to 8 s. A timeout returns silently, so the assertion that follows
     * reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * One transport plus the INTERNET capability.
     */
    private fun capabilities(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun ipv6Only() = LinkProperties().apply {
        // The only address and the only DNS server are IPv6, with no IPv4 at all.
        addLinkAddress(LinkAddress(InetAddress.getByName("2001:db8::5"), 64))
        addDnsServer(InetAddress.getByName("2001:db8::53"))
    }

    private fun rtt(ms: Int) = CallRecord(1).apply { httpRTT = ms }

    @Test
    fun observerRatesTheWeightedRtt() {
        // Reset before each sample so earlier RTTs do not weigh into the rating.
        Observer.reset()
        Observer.onRTT(rtt(900))
        waitFor { Observer.type == Type.WEAK }
        assertEquals(Type.WEAK, Observer.type)
        Observer.reset()
        Observer.onRTT(rtt(100))
        waitFor { Observer.type == Type.NORMAL }
        assertEquals(Type.NORMAL, Observer.type)
        Observer.reset()
        // A zero RTT must leave the type UNKNOWN. There is no state change to wait for, so a fixed
        // sleep is used.
        Observer.onRTT(rtt(0))
        Thread.sleep(100)
        assertEquals(Type.UNKNOWN, Observer.type)
    }

    @Test
    fun stalledCallsStartAnActiveProbe() {
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        ContextHolder.context = app
        val lookups = CopyOnWriteArrayList<String>()
        // Records every looked-up host and resolves all of them to loopback.
        ContextHolder.dns = Dns { host -> lookups.add(host); listOf(InetAddress.getByName("127.0.0.1")) }
        Observer.reset()
        Detector.init(DetectParams().apply {
            // With no pending delay, a threshold of 2 and no minimum interval, the second started
            // call triggers the probe at once.
            host = "probe.test"; pendingMillis = 0; pendingCountThreshold = 2; minIntervalMillis = 0; connectTimeout = 500
        })
        Detector.onCallStart(CallRecord(1))
        Detector.onCallStart(CallRecord(2))
        waitFor { lookups.isNotEmpty() }
        assertEquals("probe.test", lookups[0])
        // nothing listens on 127.0.0.1:443: the one address is tried twice, both fail
        Thread.sleep(1000)
        assertEquals(Type.UNKNOWN, Detector.type())
    }

    @Test
    fun networkStateReachesListeners() {
        // Stack value 3 is reported as "Dual".
        TeemoJni.stack = 3
        assertEquals("Dual", Teemo.ipStackStr())
        Teemo.init(app)
        val events = CopyOnWriteArrayList<Teemo.NetEvent>()
        Teemo.addNetListener(object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) {
                events.add(state)
            }
        })
        // Calls the callbacks registered by Teemo.init directly. Delivery is synchronous, so the
        // listener can be checked without waiting.
        shadowOf(manager).networkCallbacks.forEach {
            it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        }
        assertEquals(Teemo.TYPE_WIFI, events.last().newType)
        assertEquals(Teemo.TYPE_WIFI, Teemo.netType())
    }

    @Test
    fun monitorDiagnosesAnIpv6OnlyNetwork() {
        // Only the DNS-server reference check is enabled for this diagnosis.
        RefConfig.setRefDnsServers(true)
        RefConfig.setRefLocalIps(false)
        RefConfig.setRefNat64Prefix(false)
        shadowOf(manager).setLinkProperties(manager.activeNetwork, ipv6Only())
        DNS64NetworkMonitor.start(app)
        shadowOf(manager).networkCallbacks.forEach { it.onLinkPropertiesChanged(manager.activeNetwork!!, ipv6Only()) }
        waitFor { Diagnostics.result.isIPv6Only() }
        assertEquals("", Diagnostics.result.startError)
        assertEquals("1,0,0,1,1,0,0,no,0", Diagnostics.result.trackMsg())
    }

    @Test
    fun selfTestRunsTheDiagnosisWithItsReferenceChecks() {
        ContextHolder.context = app
        shadowOf(manager).setLinkProperties(manager.activeNetwork, ipv6Only())
        TestUtil.testDNS64()
        // The self test leaves all three reference checks on. The 13 characters compared below
        // cover the first seven comma-separated fields.
        assertTrue(Config.refLocalIps && Config.refDnsServers && Config.refNat64Prefix)
        // local addresses and DNS servers are IPv6-only; no NAT64 prefix is found offline
        assertEquals("0,1,1,1,1,1,0", Diagnostics.result.trackMsg().substring(0, 13))
    }
}
