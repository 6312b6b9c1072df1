/*
 * Serves as the single entry point that starts image requests and hands them to a pluggable
 * loading backend. Each with overload creates a fresh GlideWrapperBuilder bound to the given
 * context, activity, fragment or view. The internal methods pass request builders, and pause and
 * resume calls, to one GlideWrapperProvider chosen by a service loader when the object is first
 * used.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.ServiceLoader

object GlideWrapper {
    /**
     * Stays unassigned if the service loader finds no provider, so any later delegating call
     * throws because the lateinit property was never set.
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    init {
        initProvider()
    }

    // The last provider found by the service loader wins
    private fun initProvider() {
        for (provider in ServiceLoader.load(GlideWrapperProvider::class.java)) {
            sBaseProvider = provider
        }
    }

    /**
     * 准备开始加载图片
     */
    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder = GlideWrapperBuilder().with(context)

    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder = GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder = GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(xFragment: Fragment): GlideWrapperBuilder = GlideWrapperBuilder().with(xFragment)

    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder = GlideWrapperBuilder().with(fragment)

    @JvmStatic
    fun with(view: View): GlideWrapperBuilder = GlideWrapperBuilder().with(view)

    /**
     * This and each delegate below forward their arguments unchanged to the provider, and none
     * checks whether one was found.
     */
    internal fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    internal fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    internal fun pauseRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.pauseRequests(builder)
    }

    internal fun resumeRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.resumeRequests(builder)
    }

}
