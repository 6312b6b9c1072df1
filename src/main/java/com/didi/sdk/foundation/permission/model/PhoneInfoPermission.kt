/*
 * Handles the READ_PHONE_STATE permission on top of AbsPermission's request flow, through one
 * shared, lazily created instance. getOnH5Take builds the Permission descriptor, tagged with
 * request code H5_TAKE, that callers pass in. On grant, the tracker report runs first, then
 * handleGranted, then the callback. On denial it reports, tells the callback, and then opens a
 * dialog whose confirm button starts the request again.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(),PermissionServiceProvider.PhoneInfoPermission {

    companion object {
        @JvmStatic
        val instance by lazy { PhoneInfoPermission() }

        /**
         * Request code returned by getOnH5Take's descriptor and matched in handlePermissionDenied.
         */
        const val H5_TAKE = 0
    }


    override fun handlePermissionGranted(activity: FragmentActivity,callback: PermissionServiceProvider.RequestCallback?,permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportGranted(3, permission)

        handleGranted(activity)

        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportDenied(3, permission)

        // The callback hears of the denial before the dialog appears. If the user then taps the
        // confirm button, requestPermission runs again with the same callback, so that callback
        // may later also receive onGranted.
        callback?.onDenied(permission)

        val title: String
        val  description:String
        // Any request code other than H5_TAKE takes the else branch.
        when (permission.requestCode) {
            H5_TAKE -> {
                title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
                description = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
            }
            else -> {
                title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
                description = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)

            }
        }

        // "Go open" asks for the permission again
        showPermissionDialog(activity,title,description,PermissionResources.getString(R.string.not_open),null,PermissionResources.getString(R.string.go_open),{requestPermission(activity,permission,callback)})

    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        val authCode = permission.requestCode
        when (authCode) {
            else -> {
                showPermissionDesc(activity,"设备权限使用说明","用于检测您的设备是否被盗，保障人车一致和账号安全")
            }
        }
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)

        override fun getRequestCode(): Int = H5_TAKE

        override fun checkOnPageStarted(): Boolean = false

        override fun isCompulsive(): Boolean = false

        // Points the descriptor back to this class.
        override fun getCheckerClz(): Class<PhoneInfoPermission> = PhoneInfoPermission::class.java

        override fun getDesc(): String = "读取设备信息"

        override fun getScene(): Int = 6

    }
}
