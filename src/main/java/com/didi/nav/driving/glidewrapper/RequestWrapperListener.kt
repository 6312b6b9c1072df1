/*
 * Receives the outcome of a load of resource type R through one failure callback and one success
 * callback.
 */
package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestWrapperListener<R> {
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
