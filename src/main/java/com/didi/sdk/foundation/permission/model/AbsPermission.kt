package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.AppPackageNameGetter
import java.util.concurrent.atomic.AtomicInteger

/**
 * One checker of runtime permissions. A request that is granted already goes to the grant at once;
 * else, when the system says the driver should be told why, the checker's description is shown
 * first, and its OK asks the system. The system's answer goes to the checker's grant or denial.
 */
abstract class AbsPermission {
    /** The request being asked: its callback. */
    protected var requestCallback: PermissionServiceProvider.RequestCallback? = null
    /**
     * Set while a request waits for the description's OK or the system's answer; cleared when the
     * system answers.
     */
    private var requestingPermission: PermissionServiceProvider.Permission? = null
    /**
     * The open description, kept so a grant can close it.
     */
    private var descDialog: AlertDialog? = null

    protected abstract fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    protected abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    protected abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // Already granted: no state is stored, and the grant is handled at once.
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Stored before the description shows, because its OK reads them later. A new request on
        // this checker replaces a pending one.
        requestCallback = callback
        requestingPermission = permission
        // One permission of the group needing a rationale is enough to show the description. Then
        // only the OK in showPermissionDesc asks the system.
        if (permission.string.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            performShowPermissionRequestDesc(activity, permission)
        } else {
            askSystem(activity, permission, callback)
        }
    }

    /** Closes the description, if it still shows. */
    protected fun handleGranted(activity: FragmentActivity) {
        descDialog?.dismiss()
        descDialog = null
    }

    /** Tells why the permission is asked; OK asks the system for the request being made. */
    protected fun showPermissionDesc(activity: FragmentActivity, title: String, content: String) {
        // Not cancelable, so the dialog closes only through OK or handleGranted.
        descDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                descDialog = null
                // Reads the stored request when OK is pressed; if it was cleared meanwhile,
                // nothing is asked.
                requestingPermission?.let { askSystem(activity, it, requestCallback) }
            }
            .show()
    }

    protected fun showPermissionDialog(activity: FragmentActivity, title: String, content: String,
                                       negativeText: String, negative: Runnable?,
                                       positiveText: String, positive: Runnable?) {
        // Not stored in descDialog, so handleGranted does not close this dialog.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setNegativeButton(negativeText) { _, _ -> negative?.run() }
            .setPositiveButton(positiveText) { _, _ -> positive?.run() }
            .show()
    }

    /** Opens the app's settings page; back from it, the callback hears whether it was granted. */
    protected fun openPermissionSetting(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // The result code of the settings page is ignored; the grant is checked again on return.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", AppPackageNameGetter(), null))
        launch(activity, ActivityResultContracts.StartActivityForResult(), intent) {
            if (isGranted(activity, permission)) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                // A denial on return from settings goes straight to the callback, not through
                // handlePermissionDenied.
                callback?.onDenied(permission)
            }
        }
    }

    private fun askSystem(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // The callback captured here gets this answer even if the fields change meanwhile.
        launch(activity, ActivityResultContracts.RequestMultiplePermissions(), permission.string) { result ->
            requestCallback = null
            // Cleared before the handlers run, so a handler that starts a new request keeps its
            // fields.
            requestingPermission = null
            // An empty map, as when the request is interrupted, counts as denied. Every permission
            // in the group must be granted.
            if (result.isNotEmpty() && result.values.all { it }) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
    }

    /**
     * An empty group counts as granted.
     */
    private fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission): Boolean =
        permission.string.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /** A one-time launcher: registered for this request only, dropped with its answer. */
    private fun <I, O> launch(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        // Declared first so the callback can reach its own launcher.
        var launcher: ActivityResultLauncher<I>? = null
        // Registered without a lifecycle owner, so it must be unregistered by hand, which the
        // callback does. The counter gives each launch its own key.
        launcher = activity.activityResultRegistry.register("permission_" + keys.incrementAndGet(), contract) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    private companion object {
        /**
         * Shared by all checkers, so keys stay distinct across them.
         */
        val keys = AtomicInteger()
    }
}
