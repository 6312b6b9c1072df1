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
 * Greys the pages of the white list: their window is drawn through a colour filter with no
 * saturation. Once applied, each white-listed activity is greyed when it is created.
 */
internal class NormalGreyStyleStrategy : GreyStyleStrategy {

    /**
     * Holds simple class names, so same-named activities in other packages match too.
     */
    private val whitePages = mutableSetOf<String>()

    override fun addWhitePage(pages: List<String>) {
        // Pages added later affect only activities created after that.
        whitePages.addAll(pages)
    }

    override fun apply(app: Application) {
        // Activities created before this call are not greyed by it. Each call registers one more
        // callback.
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
            // Saturation 0 turns each colour into its grey.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        // A hardware layer drawn with this paint filters the whole window when it is composited.
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
