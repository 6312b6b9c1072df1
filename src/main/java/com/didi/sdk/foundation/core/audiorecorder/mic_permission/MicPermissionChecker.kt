package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceManager
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService

/**
 * Checks the microphone permission. A grant or denial is told to the dispatcher (which sets the
 * recorder's flag) and then to the caller; a denial shows the app's guide on the current screen,
 * and a request asks Android for the permission from that screen and tells its answer.
 */
internal class MicPermissionChecker(
    private val activitySupplier: () -> FragmentActivity?,
    private val passportManager: BizPassportManager,
    private val onlineStateManager: BizOnlineStateManager,
    private val orderServingManager: BizOrderServingManager,
    private val bizViewService: BizViewService
) {

    /**
     * Without a context, the permission counts as not granted.
     */
    fun isMicPermissionGranted(): Boolean {
        val context = AudioRecordServiceManager.context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun checkMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // The scene is stored before the check, so it stays set even when the permission is
        // already granted.
        AudioRecordServiceManager.scene = scene
        if (isMicPermissionGranted()) {
            granted(callback)
            return
        }
        // The denial is told before any guide shows, so the callback never waits on the guide.
        denied(callback)
        // The guide only matters to a driver who is logged in and working.
        val page = curPage ?: activitySupplier()
        // The guide needs a screen, a login, and either online or serving. Otherwise only the
        // callback hears the denial.
        if (page != null && passportManager.isLogin() &&
            (onlineStateManager.isOnline() || orderServingManager.isServing())
        ) {
            bizViewService.showMicPermissionGuide(page, scene)
        }
    }

    fun requestMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        AudioRecordServiceManager.scene = scene
        if (isMicPermissionGranted()) {
            granted(callback)
            return
        }
        // With no screen to ask from, the request ends at once as a denial.
        val page = curPage ?: activitySupplier() ?: return denied(callback)
        // The system's answer comes back through the screen's result registry, one key a request.
        var launcher: ActivityResultLauncher<String>? = null
        // Each request gets its own key, such as mic_permission_1 and then mic_permission_2, so
        // two pending requests never share a registry entry.
        launcher = page.activityResultRegistry.register("mic_permission_" + ++requests, ActivityResultContracts.RequestPermission()) { ok ->
            launcher?.unregister()
            // By this point the launcher has unregistered itself, so its key is freed before the
            // callback runs.
            if (ok) granted(callback) else denied(callback)
        }
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The dispatcher hears first, then the caller.
     */
    private fun granted(callback: MicPermissionCheckCallback?) {
        AudioRecordRuntime.dispatcher().notifyMicPermissionGranted()
        callback?.onPermissionGranted()
    }

    private fun denied(callback: MicPermissionCheckCallback?) {
        AudioRecordRuntime.dispatcher().notifyMicPermissionDenied()
        callback?.onPermissionDenied()
    }

    /**
     * Counts this checker's requests to build registry keys. It only grows.
     */
    private var requests = 0
}
