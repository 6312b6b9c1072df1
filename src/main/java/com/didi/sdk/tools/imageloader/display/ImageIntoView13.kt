/*
 * Holds a prepared Glide request; calling the object as a function starts loading the image into
 * the held view.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader
import kotlin.jvm.functions.Function0

class ImageIntoView13 (
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.DisplayCallback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : Function0<Unit> {

    /**
     * Has the same effect as calling into directly.
     */
    override fun invoke() {
        into()
    }

    //加载完成后不获取图片:调用into
    fun into() {
        // Glide needs this on the main thread, and it replaces any earlier request on this view.
        builder.into(view)
    }
}
