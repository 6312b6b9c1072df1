package com.didi.sdk.foundation.permission

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The permission service: hands each request to the checker that its permission names, one
 * checker of each class.
 */
@ServiceProvider(PermissionServiceProvider::class)
class PermissionServiceImpl : PermissionServiceProvider {
    /**
     * One checker per checker class, reused by later requests, so its pending-request fields are
     * shared across them.
     */
    private val checkers = ConcurrentHashMap<Class<*>, AbsPermission>()

    override fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        val checker = checkers.getOrPut(permission.checkerClz) {
            // The class needs a no-argument constructor and must extend AbsPermission, else
            // reflection or the cast throws. If two threads race, getOrPut keeps the instance
            // stored first.
            permission.checkerClz.getDeclaredConstructor().newInstance() as AbsPermission
        }
        checker.requestPermission(activity, permission, callback)
    }
}
