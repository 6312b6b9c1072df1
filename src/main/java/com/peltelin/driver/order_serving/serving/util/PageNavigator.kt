package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.AppContextProvider

/** Opens a page of the order flow from its host page, or as a new task when there is no host. */
object PageNavigator {
    @JvmStatic
    fun startPage(page: Class<out Activity>, extras: android.os.Bundle?, host: PageHost?) {
        val context = AppContextProvider.getInstance().context
        val intent = Intent(context, page)
        // Null extras are skipped.
        extras?.let { intent.putExtras(it) }
        if (host != null) {
            host.startActivity(intent)
        } else {
            // Starting an Activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
