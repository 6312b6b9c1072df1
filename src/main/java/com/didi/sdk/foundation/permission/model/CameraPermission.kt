/*
 * Describes the camera permission for three scenes (H5 photo, scan code and face verify) and
 * handles the outcome of asking for it. Each requested* method builds a new descriptor that
 * differs from the others only in scene and compulsiveness. performShowPermissionRequestDesc shows
 * the camera reasons window. The grant and denial hooks report the outcome to the tracker and pass
 * it to the caller's optional callback, with a denial first offering the settings page. One lazily
 * built instance is handed out through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {


    /**
     * Descriptor for the H5 photo scene, built anew on each call. It asks only for CAMERA with
     * request code 3, which the other two descriptors share, so only getScene tells them apart.
     */
    override fun requestedPermission(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            // Compulsive here and for scan code, but not for face verify.
            override fun isCompulsive(): Boolean {
                return true
            }
        }

    /**
     * Tells why the camera is asked; its OK asks the system, whose answer goes to the grant or denial.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // The permission argument is not read, so every scene gets the same camera title and
        // content.
        showPermissionDesc(activity, KFPermissionConstants.getCameraWindowTitle(), KFPermissionConstants.getCameraWindowContent())
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The outcome is reported under SCENE_FACE_VERITY (1) together with the descriptor as
        // passed. The callback may be null, in which case the grant notice is skipped.
        PermissionTracker.getInstance().reportGranted(SCENE_FACE_VERITY, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().reportDenied(SCENE_FACE_VERITY, permission)
        // Dialog offering to leave the permission off or to go and enable it
        showPermissionDialog(
            activity,
            KFPermissionConstants.getCameraDialogTitle(),
            KFPermissionConstants.getCameraDialogContent(),
            PermissionResources.getString(R.string.not_open),
            {
                // "Not open" ends the flow by telling the callback, if any, that the permission
                // was denied.
                callback?.onDenied(permission)
            },
            PermissionResources.getString(R.string.go_open),
            {
                // "Go open" passes the activity, descriptor and callback to openPermissionSetting
                // instead of calling onDenied here.
                openPermissionSetting(activity, permission, callback)
            }
        )
    }

    /**
     * Same as the H5 descriptor except that its scene is SCENE_SCAN_CODE (2).
     */
    override fun requestedPermissionForScanCode(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return true
            }
        }

    /**
     * Face verify descriptor with scene 1, the only one of the three whose isCompulsive returns
     * false.
     */
    override fun requestedPermissionForFaceVerify(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.CAMERA)
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getRequestCode(): Int {
                return 3
            }

            override fun isCompulsive(): Boolean {
                return false
            }
        }



    companion object {


        /**
         * Built on first use by Kotlin's lazy, which synchronizes by default, so concurrent first
         * calls to get() receive the same instance.
         */
        private val instance: CameraPermission by lazy {
            CameraPermission()
        }

        @JvmStatic
        fun get(): CameraPermission = instance

        /**
         * h5拍照场景
         */
        const val SCENE_H5_TAKE_PIC: Int = 0

        /**
         * 人脸识别场景
         */
        const val SCENE_FACE_VERITY: Int = 1;

        /**
         * 扫码场景
         */
        const val SCENE_SCAN_CODE: Int = 2;

    }
}
