/*
 * Declares what a pluggable image-loading backend must supply: loading a built request into a
 * target or an ImageView, preloading it, and pausing or resuming requests.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider
interface GlideWrapperProvider {
    /**
     * R must be the same for the request builder and the target wrapper, so the result types
     * match.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)

    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun pauseRequests(builder: GlideWrapperBuilder)

    fun resumeRequests(builder: GlideWrapperBuilder)
}
