package com.facebook.drn.api

import android.app.Activity
import android.content.Context

import org.json.JSONObject

/**
 * Container hosting an RNInstance.
 */
interface RNContainer {
    /**
     * Return the key information of the corresponding page.
     */
    fun acquirePageInfo(): JSONObject

    /**
     * Called when the RNContainer is destroyed
     * @param activity The activity that owns this container
     */
    fun onDestroy(activity: Activity?)

    /**
     * Called when the RNContainer is paused
     * @param activity The activity that owns this container
     */
    fun onPause(activity: Activity?)

    /**
     * Called when the RNContainer is resumed
     * @param activity The activity that owns this container
     */
    fun onResume(activity: Activity?)

    /**
     * Reload RNInstance.
     *
     * @param context The context
     * @param reason Reason of reloading RNInstance
     * @return True if reload is allowed, false otherwise
     */
    fun reload(context: Context, reason: String): Boolean

    /**
     * Show custom error view in React Native container
     *
     * @param errorViewDelegate The delegate to create custom error view
     */
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)
}
