package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat

/** Push facts the server asks for. */
object PushTools {

    /** True when the system lets this app show notifications outside the app. */
    @JvmStatic
    fun isAllowOutPush(): Boolean = NotificationManagerCompat.from(AppRuntime.appContext()).areNotificationsEnabled()
}
