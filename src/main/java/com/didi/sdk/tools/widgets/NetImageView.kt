package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that loads its picture from a url through ImageLoader. */
class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    @JvmOverloads
    fun loadImage(
        url: String?,
        placeHolder: Int = 0,
        errorHolder: Int = 0,
        callback: ImageLoader.DisplayCallback? = null,
        shape: ImageLoader.Shape = ImageLoader.Shape.NORMAL
    ) {
        ImageLoader.display(this, url, placeHolder, errorHolder, callback, false, shape)
    }

    /** Shows the picture at [url]. */
    fun setImageUrl(url: String?) {
        loadImage(url)
    }

    /**
     * Same as setImageUrl: the url with default holders, no callback and NORMAL shape.
     */
    fun setImage(url: String?) {
        loadImage(url)
    }
}
