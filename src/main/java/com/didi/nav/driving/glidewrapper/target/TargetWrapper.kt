package com.didi.nav.driving.glidewrapper.target

import android.graphics.drawable.Drawable

/**
 * Receives the result of one image request instead of an ImageView.
 */
abstract class TargetWrapper<R> {
    /**
     * Only success must be handled; failure and clear do nothing by default.
     */
    abstract fun onResourceReady(resource: R)

    open fun onLoadFailed(errorDrawable: Drawable?) {
    }

    open fun onLoadCleared(placeholder: Drawable?) {
    }
}
