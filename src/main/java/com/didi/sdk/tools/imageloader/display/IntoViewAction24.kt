/*
 * Holds a prepared Glide request and its target ImageView as a no-argument function, so the load
 * starts only when invoked.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class IntoViewAction24(private val thisApply: RequestBuilder<*>,
                       private val errorHolder: Int,
                       private val placeHolder: Int,
                       private val callback: ImageLoader.DisplayCallback?,
                       private val useFadeAnim: Boolean,
                       private val shape: ImageLoader.Shape?,
                       private val view: ImageView
) : () -> Unit {

    /**
     * Function-type entry point; it does the same as calling intoView directly.
     */
    override fun invoke() {
        intoView()
    }
    fun intoView()
    {
        // Glide expects this on the main thread and drops any earlier request on this view.
        thisApply.into(view)
    }
}
