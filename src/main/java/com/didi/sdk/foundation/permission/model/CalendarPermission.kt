/*
 * Handles the calendar write permission on top of AbsPermission. A grant is reported to
 * PermissionTracker and then passed to the callback. A denial is reported and then turned into a
 * dialog whose two buttons either forward the denial or open the permission settings. One lazily
 * created instance is handed out through get(), and getDefault supplies the description that asks
 * for WRITE_CALENDAR.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

/**
 * 添加日历权限申请
 */
class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {
    /**
     * The report is sent even when callback is null; only the callback notification is skipped.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportGranted(5, permission)
        callback?.onGranted(permission)
    }

    /**
     * onDenied is deferred until the user picks the "not open" button. The other button hands the
     * same callback to openPermissionSetting, so the final outcome depends on that path.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportDenied(5, permission)
        showPermissionDialog(activity, KFPermissionConstants.getCalendarDialogTitle(), KFPermissionConstants.getCalendarDialogContent(),
                PermissionResources.getString(R.string.not_open), Runnable { callback?.onDenied(permission) },
                PermissionResources.getString(R.string.go_open)) { openPermissionSetting(activity, permission, callback) }
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDesc(activity, KFPermissionConstants.getCalendarDialogTitle(), KFPermissionConstants.getCalendarDialogContent())
    }

    override fun getDefault(): PermissionServiceProvider.Permission = CalendarPermissionInfo()

    companion object {
        const val SCENE_DEFAULT = 0 //默认场景

        // Kotlin's default lazy mode is synchronized, so concurrent first calls to get() receive
        // the same instance.
        private val lazyInstance = lazy {
            CalendarPermission()
        }

        private val instance: CalendarPermission
            get() = lazyInstance.value

        @JvmStatic
        fun get(): CalendarPermission {
            return instance
        }
    }

    /**
     * getCheckerClz points back to CalendarPermission. The request code reuses SCENE_DEFAULT (0),
     * while getScene returns its own separate value.
     */
    private class CalendarPermissionInfo : PermissionServiceProvider.Permission {
        override fun getString(): Array<String> = arrayOf(Manifest.permission.WRITE_CALENDAR)

        override fun getDesc(): String = PermissionResources.getString(R.string.hh_calendar_permission_name)

        override fun isCompulsive(): Boolean = false

        override fun getCheckerClz(): Class<CalendarPermission> {
            return CalendarPermission::class.java
        }

        override fun getRequestCode(): Int = SCENE_DEFAULT

        override fun getScene(): Int = 7

        override fun checkOnPageStarted(): Boolean = true
    }
}
