/*
 * Feeds GPS and Wi-Fi fixes into a native drift-detection model whose parameter and model files
 * are copied from assets into the app files directory. init must run before start, because start
 * only launches the model once copyModel has recorded both file paths. Every call except init
 * first checks the remote drift-model switch and does nothing while it is off. Exceptions are
 * printed and swallowed instead of being thrown to callers.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.coordinate.transform.transformCoordinate
import java.io.File

internal object DriftLocationInterceptor {

    /**
     * Set only by copyModel and null until then, in which case start skips the native model.
     */
    private var parasPath: String? = null
    private var modelPath: String? = null

    private fun copyModel(context: Context):String {
        // With no files directory, this returns an empty string without copying, and both paths
        // stay null.
        val filesDir = context.filesDir ?: return ""
        val path = filesDir.absolutePath + File.separator + "FLPSDK/"
        com.didi.flp.utils.AssetUtils.copyAssets(
            context,
            "dirft_models",
            path
        )
        // For example, with the path ending in FLPSDK/, parasPath becomes
        // .../FLPSDK/feature_params_history.txt.
        parasPath = path + "feature_params_history.txt"
        modelPath = path + "model.ckpt"
        LogHelper.locSdkLogger.log("parasPath:$parasPath,modelPath:$modelPath")
        return path
    }

    fun init(context: Context) {
        copyModel(context)
    }


    /**
     * Returns -3 when the switch is off and -2 when cloning yields null or an exception occurs;
     * otherwise it returns the native update's result.
     */
    fun updateGPS(location: Location):Int {
        if (!ApolloProxy.getInstance().isDriftModelEnabled()) {
            return -3
        }
        return try {
            // Works on a copy, so the caller's Location keeps its original coordinates.
            cloneLocation(location)?.let {
                // Index 0 of the result is written back as longitude and index 1 as latitude;
                // altitude is passed in but not updated.
                val coord = transformCoordinate(it.longitude, it.latitude, it.altitude)
                it.longitude = coord[0]
                it.latitude = coord[1]
                JniUtils.updateGpsForDrift(it)
            }?:-2
        } catch (e: Exception) {
            e.printStackTrace()
            -2
        }
    }

    fun updateDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        if (!ApolloProxy.getInstance().isDriftModelEnabled()) {
            return
        }
        try {
            JniUtils.updateWifiLocationForDrift(didiWifiLocation)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun start() {
        if (!ApolloProxy.getInstance().isDriftModelEnabled()) {
            return
        }
        try {
            // 启动模型
            val paras = parasPath
            val model = modelPath
            // Both paths must be set and non-empty, so start does nothing unless init copied the
            // model first.
            if (paras != null && model != null && paras.isNotEmpty() && model.isNotEmpty()) {
                JniUtils.startDriftModel(paras, model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        if (!ApolloProxy.getInstance().isDriftModelEnabled()) {
            return
        }
        try {
            // 关闭模型
            JniUtils.stopDriftModel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
