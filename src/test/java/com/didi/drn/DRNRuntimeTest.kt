package com.didi.drn

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.api.logger.DRNLogger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.event.DRNEvent
import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.didi.drn.exception.delegate.DefaultErrorViewDelegate
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.util.DRNCountDownTimer
import com.didi.drn.util.Logger
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.devsupport.interfaces.DevSupportManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DRNRuntimeTest {

    /** A page container as the RN runtime resolves it by root view tag. */
    class PageContainer : DRNEvent {
        var errorView: ErrorViewDelegate? = null
        override fun attachReactNative(reactHost: ReactHost) {}
        override fun getReactHost(): ReactHost? = null
        override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {}
        override fun getContainerState() = 1
        override fun setContainerState(state: Int) {}
        override fun setDelegate(delegate: DRNBusinessDelegate) {}
        override fun getDelegate(): DRNBusinessDelegate? = null
        override fun acquirePageInfo() = JSONObject().put("pageUrl", "drn://router/page")
        override fun onDestroy(activity: Activity?) {}
        override fun onPause(activity: Activity?) {}
        override fun onResume(activity: Activity?) {}
        override fun reload(context: Context, reason: String) = false
        override fun showErrorView(errorViewDelegate: ErrorViewDelegate) { errorView = errorViewDelegate }
    }

    private fun report(module: DRNExceptionsManagerModule, fatal: Boolean) {
        module.reportException(WritableNativeMap().apply {
            putString("message", "undefined is not a function")
            putBoolean("isFatal", fatal)
            putMap("extraData", WritableNativeMap().apply { putDouble("rootViewTag", 7.0) })
        })
    }

    @Test
    fun fatalJsExceptionShowsTheContainersErrorViewSoftDoesNot() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        val container = PageContainer()
        context.registerContainer(7, container)
        val module = DRNExceptionsManagerModule(context, object : DevSupportManager {})

        report(module, false)
        assertNull(container.errorView)
        report(module, true)
        assertTrue(container.errorView is DefaultErrorViewDelegate)
        // A report without extra data reaches no container and does not throw.
        module.reportException(WritableNativeMap().apply { putString("message", "x") })
    }

    @Test
    fun localEventCallsTheRegisteredFunctionOrAnswersAnError() {
        LocalEventModule.registerLocalEvent(3, mapOf("close" to object : DRNFunction {
            override fun invoke(params: JSONObject?, callback: DRNFunctionCallback) =
                JSONObject().put("closed", params?.optString("why"))
        }))
        val callback = object : DRNFunctionCallback {
            override fun onCallback(result: JSONObject?) {}
        }
        val hit = LocalEventModule.invokeLocalEvent("""{"rootViewTag":3,"localEvent":"close","eventParam":{"why":"done"}}""", callback)
        assertEquals("done", hit.getString("closed"))
        val noEvent = LocalEventModule.invokeLocalEvent("""{"rootViewTag":3,"localEvent":"open"}""", callback)
        assertEquals(-1, noEvent.getInt("errCode"))
        assertEquals("can not find localEvent", noEvent.getString("errMsg"))
        val noTag = LocalEventModule.invokeLocalEvent("""{"rootViewTag":4,"localEvent":"close"}""", callback)
        assertEquals("can not find rootViewTag", noTag.getString("errMsg"))
    }

    @Test
    fun headlessTasksLaunchedBeforeTheReactContextExistsStartOnceItDoes() {
        val logs = CopyOnWriteArrayList<String>()
        Logger.setLogger(object : DRNLogger {
            override fun log(msg: String) { logs.add(msg) }
        })
        val config = DRNHeadlessJsTaskConfig.Builder().setTaskName("sync").setBundle("headless.android.bundle").build()
        DRNServiceManager.launchHeadlessJsTask(config)
        DRNServiceManager.launchHeadlessJsTask(config)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logs.contains("DRNServiceManageronHeadlessJsTaskStart: "))
    }

    @Test
    fun countDownFinishesOnceItsTimeHasPassed() {
        var finished = 0
        val timer = object : DRNCountDownTimer(500) {
            override fun onFinish() { finished++ }
        }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, finished)
        timer.cancel()
    }
}
