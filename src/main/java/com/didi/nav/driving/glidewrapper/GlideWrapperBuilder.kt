package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The host of the requests (one of context, activity, fragment or view) from which requests are
 * started and paused.
 */
class GlideWrapperBuilder {
    /**
     * Each with() sets only its own field. Several may be set at once, and the provider then picks
     * one host in a fixed order.
     */
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var xFragment: Fragment? = null
        private set
    var fragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    fun with(context: Context) = apply { this.context = context }

    fun with(activity: Activity) = apply { this.activity = activity }

    fun with(activity: FragmentActivity) = apply { this.fragmentActivity = activity }

    fun with(xFragment: Fragment) = apply { this.xFragment = xFragment }

    fun with(fragment: android.app.Fragment) = apply { this.fragment = fragment }

    fun with(view: View) = apply { this.view = view }

    /**
     * The host values are passed in when the request builder is made, so a later with() does not
     * change a request already made.
     */
    private fun <R> request(): RequestWrapperBuilder<R> =
        RequestWrapperBuilder(context, activity, fragmentActivity, xFragment, fragment, view)

    fun asBitmap(): RequestWrapperBuilder<*> = request<Any>().asBitmap()

    fun asDrawable(): RequestWrapperBuilder<*> = request<Any>().asDrawable()

    fun asFile(): RequestWrapperBuilder<*> = request<Any>().asFile()

    fun asGif(): RequestWrapperBuilder<*> = request<Any>().asGif()

    /**
     * The request is marked as a drawable before the url is set.
     */
    fun load(url: String?): RequestWrapperBuilder<Drawable> = request<Drawable>().also { it.asDrawable() }.load(url)

    /**
     * Pause and resume go to the manager of the same host that the provider picks for requests.
     */
    fun pauseRequests() = GlideWrapper.pauseRequests(this)

    fun resumeRequests() = GlideWrapper.resumeRequests(this)
}
