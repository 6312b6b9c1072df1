/*
 * Implements the storage (WRITE_EXTERNAL_STORAGE) permission through overridden hooks from
 * AbsPermission, and supplies two request variants, one for QR-code scanning and one for H5
 * picture taking. Before a request it shows one storage explanation window, whichever variant is
 * asked for. On grant it reports to PermissionTracker and then notifies the callback. On denial it
 * reports and notifies the callback, then shows a dialog whose confirm button opens the permission
 * settings.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class SdCardPermission : AbsPermission(),
        PermissionServiceProvider.SdCardPermission {

    /**
     * Each call builds a new variant object rather than reusing one.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission =
            ScanQrCodePermission()

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission =
            H5TakePicPermission()

    /**
     * The permission argument is ignored, so both variants show the same storage title and
     * content.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDesc(activity, KFPermissionConstants.getStorageWindowTitle(),
                KFPermissionConstants.getStorageWindowContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
                                         callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission) {
        // The tracker report happens before the callback, so it is recorded even if the callback
        // throws.
        PermissionTracker.getInstance().reportGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity,
                                        callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportDenied(4, permission)
        callback?.onDenied(permission)
        // The dialog opens after onDenied has already fired, so callers learn of the denial before
        // the user picks "not open" or "go open". Only the go-open action passes the callback on
        // to openPermissionSetting.
        showPermissionDialog(activity,
                KFPermissionConstants.getStorageDialogTitle(), KFPermissionConstants.getStorageDialogContent(),
                PermissionResources.getString(R.string.not_open),
                null, PermissionResources.getString(R.string.go_open), {
            openPermissionSetting(activity, permission, callback)
        })
    }

    /**
     * Storage permission requested before scanning a QR code; it is compulsive.
     */
    internal class ScanQrCodePermission : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun isCompulsive() =
                true

        override fun checkOnPageStarted() = false

        override fun getDesc() = "存储"

        /**
         * Both variants name SdCardPermission as their checker, which ties them back to this
         * class's grant and deny handling.
         */
        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        /**
         * The request code tells the two variants apart (1 here, 0 for H5), while getScene returns
         * 5 for both.
         */
        override fun getRequestCode() =
                SCENE_SCAN_QR_CODE

        override fun getScene() =
                5
    }

    /**
     * Storage permission requested when an H5 page takes a picture; it is not compulsive.
     */
    internal class H5TakePicPermission : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun isCompulsive() =
                false

        override fun checkOnPageStarted() = false

        override fun getDesc() = "存储"

        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        override fun getRequestCode() =
                SCENE_SAVE_IMAGE

        override fun getScene() =
                5

    }

    companion object {
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still create a
         * single shared instance.
         */
        private val instance by lazy { SdCardPermission() }

        @JvmStatic
        fun get() = instance
    }

}
