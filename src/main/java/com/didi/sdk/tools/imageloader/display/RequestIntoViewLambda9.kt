/*
 * Captures a Glide request and the ImageView it targets as a zero-argument function, letting the
 * actual load begin whenever the caller invokes it.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class RequestIntoViewLambda9(private val builder: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.DisplayCallback?,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape?,
        private val view: ImageView) : () -> Unit {
    override operator fun invoke() {
        // Into starts the load and makes it the view's current request, superseding any earlier
        // one; Glide expects this on the main thread.
        builder.into(view)
    }

}
