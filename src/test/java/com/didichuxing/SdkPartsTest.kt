package com.didichuxing

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.telephony.TelephonyManager
import com.didi.aoe.extensions.support.utils.getCompatAllocationByteCount
import com.didi.crossplatform.track.model.EngineItem
import com.didi.sdk.business.api.LoginStore
import com.didichuxing.afanty.feedback.params.FeedbackParams
import com.didichuxing.afanty.feedback.params.ParamMap
import com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi.FeedbackCache
import com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi.FeedbackUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.report.TrackReporter
import com.didichuxing.tracklib.model.TimedRecord
import com.didichuxing.tracklib.util.ScaleUtils
import com.didichuxing.tracklib.util.Utils
import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.action.BottomBarAction
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.didichuxing.omega.sdk.common.record.Event
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.ArrayDeque
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class SdkPartsTest {
    /**
     * The last event seen before a test acts. Null if there was none.
     */
    private var mark: Event? = null

    /**
     * Events after mark. With mark null, indexOf gives -1, so the sublist starts at 0 and all
     * events are returned.
     */
    private fun newEvents() = OmegaSDK.recentEvents().let { it.subList(it.indexOf(mark) + 1, it.size) }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun feedbackParamsNestedAndFlat() {
        // The start hands the analytics SDK the app and the signed-in driver.
        LoginStore.getInstance().save("t", "u1", "p", "k")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The carrier is the first five digits of this IMSI, 46001.
        shadowOf(telephony).setSubscriberId("460011234567890")
        val flat = FeedbackParams.createParams()
        assertEquals("460011234567890", flat["imsi"])
        assertEquals("46001", flat["carrier"])
        assertEquals("u1", flat["uid"])
        assertEquals("android", flat["ot"])

        val first = FeedbackParams.buildInfo()
        val info = first["info"] as ParamMap
        assertEquals("u1", (info["base"] as ParamMap)["uid"])
        assertEquals(flat["oid"], (info["base"] as ParamMap)["oid"])
        // Each buildInfo call increments seq by exactly one.
        assertEquals(first["seq"] as Long + 1, FeedbackParams.buildInfo()["seq"])
    }

    @Test
    fun feedbackUtilities() {
        // A subdomain and a scheme-less URL are both accepted. A host that only ends in the same
        // letters, xcmbchina.com, is rejected.
        assertTrue(FeedbackUtil.isTrustedUrl("https://m.cmbchina.com/pay"))
        assertTrue(FeedbackUtil.isTrustedUrl("cmbchina.com/pay"))
        assertFalse(FeedbackUtil.isTrustedUrl("https://xcmbchina.com"))
        assertFalse(FeedbackUtil.isTrustedWebView(null))
        // Below 1024 the value is shown in bytes. 1536/1024 = 1.50KB and 3145728/1048576 = 3.00MB,
        // always with two decimals.
        assertEquals("1023B", FeedbackUtil.formatBytes(1023))
        assertEquals("1.50KB", FeedbackUtil.formatBytes(1536))
        assertEquals("3.00MB", FeedbackUtil.formatBytes(3145728))
        FeedbackCache.init(app)
        assertEquals(File(app.cacheDir, "feedback"), FeedbackCache.getDir())
        assertTrue(FeedbackCache.getDir().isDirectory)
    }

    class Sample(private val time: Long) : TimedRecord {
        override fun getTimeStamp() = time
        /**
         * A record expires once it is more than 100 ms older than nowTime.
         */
        override fun isExpire(nowTime: Long) = nowTime - time > 100
    }

    @Test
    fun drivingSafetyUtilities() {
        val queue = ArrayDeque(listOf(Sample(0), Sample(50), Sample(500)))
        // At time 200, samples 0 and 50 are 200 and 150 ms old and are removed. Sample 500 is
        // never older, so it stays.
        Utils.removeExpired(queue, 200)
        assertEquals(500L, queue.single().timeStamp)
        val zipped = Utils.compressZip("track".toByteArray(), "t.txt")
        ZipInputStream(zipped.inputStream()).use {
            assertEquals("t.txt", it.nextEntry!!.name)
            assertEquals("track", it.readBytes().decodeToString())
        }
        // Each hex pair becomes one byte. An empty string gives null rather than an empty array.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte()), Utils.hexToBytes("0aff"))
        assertNull(Utils.hexToBytes(""))
        // 1.5 scaled by 10^2 gives 150.
        assertEquals(150, ScaleUtils.toScaledInt(1.5, 2))
        // Adjacent gaps are |4-1| = 3 and |2-4| = 2, so the maximum is 3.
        assertEquals(3.0, Utils.maxAdjacentDifference(doubleArrayOf(1.0, 4.0, 2.0)), 0.0)
        assertTrue(Utils.isScreenOn(app))
    }

    @Test
    fun offlinePackageEventsCarryTheHostsEnv() {
        // Only events after this point are inspected, so events left by other tests cannot match.
        mark = OmegaSDK.recentEvents().lastOrNull()
        TrackReporter.trackNoPkgCommonEngineEnd(TrackReporter.track("m"), EngineItem.CommonIndicator("pkg_engine"), false, "e", 3)
        val event = newEvents().single { it.eventId == "tech_engine_th" }
        assertEquals("tech_engine_th", event.eventId)
        assertEquals("pkg_engine", event.allAttrs["name"])
        assertEquals("false", event.allAttrs["success"])
        assertEquals("online", event.allAttrs["o_xenv"]) // the app's provider: a release build
        assertEquals("Offline", event.allAttrs["platform"])
        assertEquals("1.9.4", event.allAttrs["sdk_version"])
        assertEquals("m", event.allAttrs["module_name"])
        assertEquals("h5", TrackReporter.getExtraMap("h5")["o_pkgtype"])
    }

    @Test
    fun uiActionsUpdateTheirComponent() {
        val json = JSONObject().put("title", "t")
        var got: JSONObject? = null
        BottomBarAction(json).execute(object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
                got = json
            }
        })
        assertSame(json, got)
    }

    @Test
    fun bitmapAllocationSize() {
        // 10 × 10 pixels × 4 bytes per ARGB_8888 pixel = 400.
        assertEquals(400, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).getCompatAllocationByteCount())
    }
}
