/*
 * Holds a Glide request together with its ImageView as a zero-argument function, so the load is
 * deferred until invocation.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader
import kotlin.jvm.internal.Lambda

/** Loads the prepared request into the target view when invoked. */
class DisplayIntoAction2(
    private val requestBuilder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.DisplayCallback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape?,
    private val view: ImageView
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Glide requires into to be called on the main thread, and it clears whatever request this
        // view held before.
        requestBuilder.into(view)
    }
}
