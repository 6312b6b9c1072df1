package com.didi.tools

import android.os.Build
import com.didi.tools.jvmti.core.config.HookConfig
import com.didi.tools.jvmti.hundredseventysevennxgwsi.permissionCheck
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.LaunchKeys
import com.didi.tools.performance.PerformanceReporter
import com.didi.tools.performance.hook.utils.ApolloUtils
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.performance.util.PerformancePrefs
import com.didi.tools.performance.util.ProcessNameUtil
import com.didi.tools.performance.util.SpeedMonitorConfig
import com.didi.tools.ultron.integration.UltronUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import com.didichuxing.omega.sdk.common.record.Event
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private var mark: Event? = null

    /**
     * Only events recorded after mark count. With no earlier event, indexOf(null) + 1 is 0, so the
     * whole list is used.
     */
    private fun newEvents() = OmegaSDK.recentEvents().let { it.subList(it.indexOf(mark) + 1, it.size) }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        mark = OmegaSDK.recentEvents().lastOrNull()
    }

    private fun events(id: String) = newEvents().filter { it.eventId == id }

    @Test
    fun hookGateChecksSdkAbiSwitchAndBlockList() {
        // The runtime's own first ABI passes the ABI check, while "mips" fails it.
        val abi = Build.SUPPORTED_ABIS[0]
        HookConfig.setEnabled(true)
        HookConfig.setBlockList(listOf("other.app"))
        // Changing only the second number from 35 to 34 makes the check fail.
        assertTrue(permissionCheck(26, 35, abi, app))
        assertFalse(permissionCheck(26, 34, abi, app))
        assertFalse(permissionCheck(26, 35, "mips", app))
        // Listing this app's own package blocks the hook even when every other check passes.
        HookConfig.setBlockList(listOf(app.packageName))
        assertFalse(permissionCheck(26, 35, abi, app))
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals("enable", events("tech_jvmti_apm").single().allAttrs["jvmti_state"])
    }

    @Test
    fun launchAndPageSpeedAreSentWhileTheirSwitchIsOn() {
        // Only the launch switch is set, so the page report is dropped.
        Apollo.setToggle("app_speed_monitor", true, JSONObject(mapOf("is_launch_speed_enable" to "1", "page_config" to "{}")))
        PerformanceReporter.reportLaunch(mapOf<String, Any>(LaunchKeys.TOTAL_COST to 1200))
        PerformanceReporter.reportPage(mapOf<String, Any>(LaunchKeys.NAME to "home"))
        assertEquals(1200, events(LaunchKeys.TECH_DAGGER_LAUNCH).single().allAttrs[LaunchKeys.TOTAL_COST])
        assertTrue(events(LaunchKeys.TECH_DAGGER_PAGE).isEmpty())
    }

    @Test
    fun speedMonitorSwitchesReadTheToggle() {
        Apollo.setToggle("app_speed_monitor", true, JSONObject(mapOf("is_page_speed_enable" to "1", "page_config" to "{\"a\":1}")))
        assertEquals("{\"a\":1}", SpeedMonitorConfig.getPageConfig())
        assertTrue(SpeedMonitorConfig.isPageSpeedEnable())
        assertFalse(SpeedMonitorConfig.isLaunchSpeedEnable())
        // With the toggle off, both switches read false and page config reads "" even when params
        // are set.
        Apollo.setToggle("app_speed_monitor", false, JSONObject(mapOf("is_page_speed_enable" to "1")))
        assertFalse(SpeedMonitorConfig.isPageSpeedEnable())
        assertEquals("", SpeedMonitorConfig.getPageConfig())
    }

    @Test
    fun performanceUtilities() {
        val prefs = PerformancePrefs.getInstance(app)
        prefs.setString(PerformancePrefs.KEY_NET_CONFIG, "cfg")
        assertEquals("cfg", prefs.getString(PerformancePrefs.KEY_NET_CONFIG, null))
        // Saving an empty string removes the key instead of storing "".
        prefs.setString(PerformancePrefs.KEY_NET_CONFIG, "")
        assertFalse(prefs.contains(PerformancePrefs.KEY_NET_CONFIG))
        assertTrue(ProcessNameUtil.getProcessName(app).isNotEmpty())
        assertEquals("拉端启动", LaunchKeys.getLaunchModeName(LaunchKeys.LAUNCH_MODE_PULL))
        // An unknown launch mode such as 9 gives "".
        assertEquals("", LaunchKeys.getLaunchModeName(9))
    }

    @Test
    fun ioThreadHookSwitchesCombineToggleAndModelLists() {
        // white_models is split on commas with the spaces around them trimmed. Only a list that
        // holds the current model allows the hook.
        Apollo.setToggle("hook_io_thread_count", true, JSONObject(mapOf("white_models" to "X1, ${Build.MODEL}")))
        assertTrue(ApolloUtils.getIsAllow())
        Apollo.setToggle("hook_io_thread_count", true, JSONObject(mapOf("white_models" to "X1")))
        assertFalse(ApolloUtils.getIsAllow())
        // A black list holding the current model turns the check off. With null params the check
        // is allowed.
        Apollo.setToggle("hook_io_thread_count_check", true, JSONObject(mapOf("black_models" to Build.MODEL)))
        assertFalse(ApolloUtils.getIsAllowCheck())
        Apollo.setToggle("hook_io_thread_count_check", true, null)
        assertTrue(ApolloUtils.getIsAllowCheck())
        Apollo.setToggle("thread_suspend_abort_hook", false, null)
        assertFalse(ApolloUtils.getThreadSuspendAbortHookAllow())
    }

    @Test
    fun ioThreadHookErrorsAreSentOnceAndMessagesEveryTime() {
        // SpUtils must be initialised first, because the reported-once flag is kept there.
        SpUtils.instance.init(app)
        // The hook error is sent once and IS_REPORTED is stored. Later calls send nothing.
        ReportUtils.reportHookError(true)
        ReportUtils.reportHookError(true)
        ReportUtils.reportInitError()
        // Messages are not deduplicated, so both calls send an event.
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")
        assertEquals(1, events("tech_hook_io_thread_error").size)
        assertEquals(1, events("tech_hook_io_thread_init_error").size)
        assertEquals(2, events("tech_hook_io_thread_msg").size)
        assertTrue(SpUtils.instance.getBoolean(SpUtils.IS_REPORTED, false))
    }

    @Test
    fun asyncInitFollowsTheCachedToggle() {
        // With no toggle set, async init defaults to on. Turning the toggle off turns it off.
        assertTrue(UltronUtils.isEnableAsync(app))
        Apollo.setToggle("ultron_lazy_init", false, null)
        assertFalse(UltronUtils.isEnableAsync(app))
    }
}
