package com.didi.speech.res

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.LoginStore
import com.didi.speech.res.hundredseventysevenikpsbxm.SpeechResConfig
import com.didi.speech.res.track.SpeechResTrack
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.LocalGateway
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpeechResTest {
    private var mark: Event? = null

    /**
     * mark is the last event before the test. With no earlier event, indexOf(null) is -1, so the
     * list starts at 0 and covers everything.
     */
    private fun newEvents() = OmegaSDK.recentEvents().let { it.subList(it.indexOf(mark) + 1, it.size) }
        .filter { it.eventId == "tech_speech_res_download_status" }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var model: File

    @Before
    fun setUp() {
        mark = OmegaSDK.recentEvents().lastOrNull()
        // This file, reached through its file: URI, serves as the download source.
        model = File(app.cacheDir, "model.bin").apply { writeText("weights") }
    }

    /**
     * resList is a JSON array text built by joining the items. track defaults to 1.
     */
    private fun config(vararg items: String, track: Int = 1) = Apollo.setToggle(
        "Android_detect_res_download", true, JSONObject(mapOf("resEnableTrack" to track, "resList" to "[${items.joinToString()}]")
    ))

    private fun item(type: String, version: Int, mode: Int = 0) =
        """{"type":"$type","version":$version,"url":"${model.toURI()}","mode":$mode}"""

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aMissingModelIsDownloadedOnRequestIntoTheStartsStoreAndTracked() {
        config(item("assistant_wakeup", 2, mode = 2))
        // The first request returns an empty path and starts the download.
        assertEquals("", SpeechResManager.instance.getAssistantRes("assistant_wakeup").path)
        // Waits up to 5 s for the download status event.
        waitFor { newEvents().isNotEmpty() }
        // DriverApplication's start ran SpeechResManager.init: the store lives in this app's files
        val res = SpeechResManager.instance.getAssistantRes("assistant_wakeup")
        // The model is stored under filesDir/speech_res/<type>/<version>.
        assertEquals(File(app.filesDir, "speech_res/assistant_wakeup/2").path, res.path)
        assertEquals("weights", File(res.path).readText())
        assertEquals(mapOf("res_type" to "assistant_wakeup", "res_version" to 2, "download_status" to 1), newEvents().single().allAttrs)
    }

    @Test
    fun aSignInFetchesTheStartsTogglesThatRequestTheDownload() {
        val toggle = mapOf("allow" to true, "params" to mapOf("resList" to "[${item("tts_hts", 3)}]"))
        // Only /gulf_driver returns the toggle. Every other path gets an empty object.
        LocalGateway { if (it == "/gulf_driver") JSONObject(mapOf("Android_detect_res_download" to toggle)).toString() else "{}" }.use { gw ->
            ApolloClient.getInstance().setHost(gw.host())
            // the start's toggle client asks again, with the start's base URL and namespace, at each sign-in
            LoginStore.getInstance().save("tk", "D1", "138", "T1")
            waitFor { SpeechResManager.instance.getTTSRes("tts_hts").path.isNotEmpty() }
        }
        // The host is reset so later tests do not call the closed gateway.
        ApolloClient.getInstance().setHost(null)
        assertEquals("weights", File(SpeechResManager.instance.getTTSRes("tts_hts").path).readText())
    }

    @Test
    fun configFallsBackOnBadInputAndAnOffToggle() {
        // Unparseable resList: the toggle stays allowed, the list is empty and tracking stays on
        // by default.
        Apollo.setToggle("Android_detect_res_download", true, JSONObject(mapOf("resList" to "{not json")))
        assertTrue(SpeechResConfig.allow())
        assertTrue(SpeechResConfig.getDownloadResList().isEmpty())
        assertTrue(SpeechResConfig.enableTrack())
        Apollo.setToggle("Android_detect_res_download", false, null)
        assertFalse(SpeechResConfig.allow())
    }

    @Test
    fun trackingFollowsTheConfig() {
        // With resEnableTrack set to 0, no status event is recorded.
        config(track = 0)
        SpeechResTrack.trackDownloadStatus("tts_hts", 1, 0)
        assertTrue(newEvents().isEmpty())
        config(track = 1)
        SpeechResTrack.trackDownloadStatus("tts_hts", 1, 0)
        assertEquals(0, newEvents().single().allAttrs["download_status"])
    }
}
