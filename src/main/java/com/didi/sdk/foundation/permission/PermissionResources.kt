package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes

/** The permission texts, read from the host activity's resources. */
object PermissionResources {
    /**
     * A new ResourcesGetter is built for every lookup; nothing is cached.
     */
    @JvmStatic
    fun getString(@StringRes id: Int): String = ResourcesGetter().getString(id)
}
