package com.didi.onehybrid

import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn.FusionWebViewPool
import com.didi.onehybrid.android.wrapper.WebResourceRequestImpl
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resourceintercept.ActiveCacheInterceptor
import com.didi.onehybrid.business.function.cache.resourceintercept.DiskCacheInterceptor
import com.didi.onehybrid.util.shake.ShakeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class FusionEngineTest {
    /**
     * Robolectric's application, whose start has already run FusionEngine's init.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun initSizesTheCacheAndPrewarmsAPooledWebView() {
        // The start saw Robolectric's memory class, 16 MB: under 64 MB no memory cache (size 1).
        assertEquals(16, (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass)
        assertEquals(1, FusionEngine.config.memoryCacheSize)
        // Views pooled by earlier starts (one pool a process, at most 4) go; the start's prewarm
        // waits for the main thread to go idle after its work.
        FusionWebViewPool.trimToSize(0)
        // An empty post gives the looper work, so idle() then finds it going idle afterwards.
        Handler(Looper.getMainLooper()).post {}
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FusionWebViewPool.size() >= 1)
        // What a trim (GcTrimTask's under low memory) takes out of the pool is destroyed.
        val pooled = FusionWebViewPool.acquire()!!.also { FusionWebViewPool.release(it) }
        FusionWebViewPool.trimToSize(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pooled.isDestroyed)
    }

    @Test
    fun resourceIsServedFromDiskAfterOneLoad() {
        // The start's engine keeps no memory cache on this device, so the disk answers again.
        var loads = 0
        // Each call builds a new chain; only what the interceptors keep outside the chain carries
        // over, and the loader counts its calls.
        val chainOf = { key: String ->
            WebResourceInterceptor.RealChain(
                listOf(ActiveCacheInterceptor(), DiskCacheInterceptor()), 0,
                WebResourceInterceptor.Request(Uri.parse("https://h5.example/$key"), key)
            ) { loads++; CacheWebResource("text/javascript", "js".toByteArray()) }
        }
        // The first request reaches the loader and comes back with cacheType 0.
        val first = chainOf("app.js").proceed(chainOf("app.js").request())
        assertEquals(0, first!!.cacheType)
        // The second, a fresh chain, is answered with cacheType 2 and the same bytes.
        val fromDisk = chainOf("app.js").let { it.proceed(it.request()) }!!
        assertEquals(2, fromDisk.cacheType)
        assertEquals("js", String(fromDisk.data))
        // The loader ran once for both requests.
        assertEquals(1, loads)
    }

    @Test
    fun requestQueryIsParsedFromTheUrl() {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://h5.example/pay?order=12&note=a%20b")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // %20 in the query is decoded to a space in the map.
        assertEquals(mapOf("order" to "12", "note" to "a b"), WebResourceRequestImpl(request).getRequestQuery())
    }

    @Test
    fun fourStrongReadingsMakeAShake() {
        var shakes = 0
        val shake = ShakeUtils(app)
        shake.setOnShakeListener(object : ShakeUtils.OnShakeListener {
            override fun onShake() { shakes++ }
        })
        // Each reading is an accelerometer event with force only on x.
        val reading = { x: Float ->
            SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(floatArrayOf(x, 0f, 0f)).build()
        }
        // Three strong readings and a weak one are not yet a shake.
        repeat(3) { shake.onSensorChanged(reading(25f)) }
        shake.onSensorChanged(reading(5f))
        assertEquals(0, shakes)
        // A strong reading in the negative direction counts as the fourth and fires exactly one
        // shake.
        shake.onSensorChanged(reading(-25f))
        assertEquals(1, shakes)
    }
}
