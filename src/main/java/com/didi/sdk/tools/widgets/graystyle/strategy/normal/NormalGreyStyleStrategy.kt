package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/**
 * Draws the window of each white page through a zero-saturation colour filter, so the page shows
 * in grey; other pages keep their colours.
 */
internal class NormalGreyStyleStrategy : GreyStyleStrategy {

    private val whitePages = LinkedHashSet<String>()

    override fun addWhitePage(pages: List<String>) {
        whitePages.addAll(pages)
    }

    override fun apply(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                hookActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName !in whitePages) {
            return
        }
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        activity.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
