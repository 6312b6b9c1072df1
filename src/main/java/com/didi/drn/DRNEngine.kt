/*
 * Brings up the React Native based engine once per process. Initialization wires up logging,
 * exception interceptors, a process lifecycle observer, the unified bridge, tracing, native
 * loading and optional bundle management. Two atomic flags keep "claimed" apart from "completed".
 * The stored application and config are reused by ensureInit and the idle prewarm hook, so
 * initialize should come first. Each attempt's outcome and elapsed uptime go to the tracker.
 */
package com.didi.drn

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.crossplatform.track.model.EngineItem
import com.didi.drn.core.DRNInstanceManager
import com.didi.drn.core.DRNSDKConfig
import com.didi.drn.exception.ExceptionInterceptorManager
import com.didi.drn.exception.hundredseventysevennnzkkf.ErrorViewExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.DefaultExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionLogInterceptor
import com.didi.drn.lifecycle.DRNLifecycleObserver
import com.didi.drn.util.DRNLogger
import com.didi.drn.util.DRNTracker
import com.didi.drn.trace.DRNTraceImpl
import com.didichuxing.security.safecollector.SafeCollector
import com.didichuxing.unifybridge.core.InitParam
import com.didichuxing.unifybridge.core.UniBridge
import com.facebook.common.logging.FLogDefaultLoggingDelegate
import com.facebook.debug.debugoverlay.model.DebugOverlayTag
import com.facebook.debug.holder.Printer
import com.facebook.debug.holder.PrinterHolder
import com.facebook.drn.api.GlobalData
import com.facebook.drn.trace.DRNTrace
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.soloader.SoLoader
import com.draberio.bundle.manager.DRNBundleManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 进行相关engine初始化
 */
object DRNEngine {
    private const val TAG = "DRNEngine"
    /**
     * Claims entry to initialize; true from the moment a call wins the compareAndSet until a step
     * throws.
     */
    private val mInitState = AtomicBoolean(false)
    /**
     * Set only after every step finished, so isEngineInit stays false while an attempt is running
     * or after it failed.
     */
    private val mIsInit = AtomicBoolean(false)
    /**
     * Null until initialize runs; kept so ensureInit can retry without the caller passing an
     * application again.
     */
    private var sApplication: Application? = null
    /**
     * Starts as DEFAULT so isDevSupport and idleCreateDRNInstance can run before initialize.
     */
    private var sInitConfig:DRNSDKConfig = DRNSDKConfig.DEFAULT
    /**
     * Start of the current attempt in uptime milliseconds; for example, a start at 1000 and an end
     * at 1250 tracks 250.
     */
    private var sInitStartTimestamp = 0L

    @JvmStatic
    fun getApplication(): Application? {
        return sApplication
    }

    /**
     * Initialize Engine
     * @param application
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(application: Application , initConfig: DRNSDKConfig = DRNSDKConfig.DEFAULT) {
        // The flag flips before any step runs and is reset when a step throws, so a failed
        // initialization can be retried by calling again.
        if (mInitState.compareAndSet(false, true)) {
            sInitStartTimestamp = SystemClock.uptimeMillis()
            try {
                // Stored before any step that can throw, so ensureInit still has an application
                // after a failed attempt.
                sApplication = application
                //init logger
                DRNLogger.init(initConfig.getLoggerConfig())
                //add exception interceptor
                ExceptionInterceptorManager.addInterceptor(DefaultExceptionInterceptor())
                ExceptionInterceptorManager.addInterceptor(ErrorViewExceptionInterceptor())
                ExceptionInterceptorManager.addInterceptor(ExceptionLogInterceptor())
                //add lifecycle observer
                val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
                // LifecycleRegistry requires addObserver to run on the main thread, so initialize
                // is expected to be called there.
                lifecycleOwner.lifecycle.addObserver(DRNLifecycleObserver())
                //init unify bridge
                tryInitUniBridge(application)
                // Assigned only after the earlier steps succeed, so a throw before this line
                // leaves the previous config in place.
                sInitConfig = initConfig
                //init trace
                DRNTrace.setTraceInstance(DRNTraceImpl())
                //init rn
                SoLoader.init(application, false)
                DefaultNewArchitectureEntryPoint.load()

                // In dev support mode, React Native logging is opened fully and overlay printer
                // messages are forwarded to DRNLogger at info level.
                if (initConfig.isDevSupport()) {
                    val instance = FLogDefaultLoggingDelegate.getInstance()
                    // Level 0 is below every android.util.Log priority, so no message is filtered
                    // out.
                    instance.setMinimumLoggingLevel(0)
                    PrinterHolder.setPrinter(object : Printer {
                        override fun shouldDisplayLogMessage(tag: DebugOverlayTag): Boolean {
                            return true
                        }

                        override fun logMessage(
                            tag: DebugOverlayTag,
                            message: String,
                            vararg args: Any
                        ) {
                            DRNLogger.i(TAG,"RN Printer log: DebugOverlayTag = $tag, message =$message, args = $args")
                        }

                        override fun logMessage(tag: DebugOverlayTag, message: String) {
                            DRNLogger.i(TAG,"RN Printer log: DebugOverlayTag = $tag, message = $message")
                        }
                    })
                }
                // Prewarms a React instance during startup only when the instance manager is
                // enabled; idleCreateDRNInstance checks the same switch.
                if (initConfig.isInstanceManagerEnabled()) {
                    DRNInstanceManager.prepareReactInstanceIfNeed()
                }
                GlobalData.setAndroidId(SafeCollector.getAndroidId(application))

                /**
                 * Init Bundle Management Tool
                 */
                initConfig.getBundleManager()?.let {
                    // Bundle management starts only when the config supplies a manager; a null
                    // manager skips it without error.
                    DRNLogger.i(TAG, "DRN init new bundle management module")
                    DRNBundleManager.init(application, it)
                }
                mIsInit.set(true)
                DRNLogger.i(TAG,initConfig.toString())
                trackEngineInit(true,null, SystemClock.uptimeMillis() - sInitStartTimestamp)
            }catch (e: Exception){
                e.printStackTrace()
                // The failure is tracked with the exception message, which can be null, and the
                // time spent until the throw.
                trackEngineInit(false, e.message, SystemClock.uptimeMillis() - sInitStartTimestamp)
                mInitState.set(false)
            }
        } else {
            // Reached both after success and while another call is still mid-initialization, so
            // this caller does not wait for it to finish.
            DRNLogger.i(TAG,"DRN is already init,don't recall sdk init!!!")
        }
    }

    /**
     * idle创建RN
     * 监听主线程的idle时间提前调用创建RN实例。
     * @param context
     */
    @JvmStatic
    fun idleCreateDRNInstance(context: Context) {
        // Looper.getQueue exists only from API 23 (M). Each call registers one more idle handler,
        // and none is removed here.
        if (sInitConfig.isInstanceManagerEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mainLooper: Looper = context.getMainLooper()
            // Returning true keeps the handler registered, so on every main-thread idle a host is
            // prewarmed again once the last one was taken.
            mainLooper.queue.addIdleHandler(MessageQueue.IdleHandler {
                DRNInstanceManager.prepareReactInstanceIfNeed()
                return@IdleHandler true
            })
        }
    }

    @JvmStatic
    fun isDevSupport(): Boolean{
        // Returns isDebug of the stored config, which is still DEFAULT until initialize assigns
        // one.
        return sInitConfig.isDebug()
    }

    @JvmStatic
    fun isEngineInit() = mIsInit.get()

    /**
     * Initializes with the stored application and config when the engine is not up; after a failed
     * first call, initialize runs its steps again.
     */
    @JvmStatic
    fun ensureInit() {
        if (!isEngineInit()) {
            // Does nothing when initialize was never called, because sApplication is still null.
            sApplication?.let { initialize(it, sInitConfig) }
        }
    }

    /**
     * 尝试初始化UniBridge
     * @param application
     */
    private fun tryInitUniBridge(application: Application){
        // Skips setup when the bridge is already initialized, so a retried initialize does not
        // init it twice.
        if (!UniBridge.isInit()){
            val param = InitParam("com.didi.com")
            UniBridge.init(application, param)
        }
    }

    /**
     * track engine init
     */
    private fun trackEngineInit(isSuccess: Boolean, errorMsg: String?, time: Long){
        // Reported under ENGINE_INIT; errorMsg is null on success, and time is in milliseconds.
        DRNTracker.getInstance().track(EngineItem.CommonIndicator.ENGINE_INIT, isSuccess, errorMsg, time)
    }

}
