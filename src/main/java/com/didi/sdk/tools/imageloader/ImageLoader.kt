package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.tools.imageloader.display.IntoViewAction3

/**
 * Loads images into views with Glide: placeholder and error images, a shape, an optional fade,
 * and a callback told of success or failure. The load runs on the main thread.
 */
object ImageLoader {
    /**
     * The radius is in pixels, not dp, so corners look smaller on denser screens.
     */
    private const val ROUND_RADIUS_PX = 16

    enum class Shape {
        NORMAL,
        CIRCLE,
        ROUND
    }

    /** Told when a load ends; the answer says whether the callback handled the image itself. */
    interface DisplayCallback {
        fun onLoadSucceed(drawable: Drawable?): Boolean

        fun onLoadFail(): Boolean
    }

    @JvmStatic
    @JvmOverloads
    fun display(
        view: ImageView,
        url: String?,
        placeHolder: Int = 0,
        errorHolder: Int = 0,
        callback: DisplayCallback? = null,
        useFadeAnim: Boolean = false,
        shape: Shape = Shape.NORMAL
    ) {
        var builder: RequestBuilder<Drawable> = Glide.with(view).load(url)
        // 0 means none here, since 0 is never a valid resource id; the same holds for errorHolder.
        if (placeHolder != 0) {
            builder = builder.placeholder(placeHolder)
        }
        if (errorHolder != 0) {
            builder = builder.error(errorHolder)
        }
        builder = when (shape) {
            Shape.CIRCLE -> builder.circleCrop()
            Shape.ROUND -> builder.transform(RoundedCorners(ROUND_RADIUS_PX))
            Shape.NORMAL -> builder
        }
        if (useFadeAnim) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade())
        }
        if (callback != null) {
            // Returning true from the callback stops Glide from setting the image or error
            // drawable on the view itself.
            builder = builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean = callback.onLoadFail()

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean = callback.onLoadSucceed(resource)
            })
        }
        val action = IntoViewAction3(builder, errorHolder, placeHolder, callback, useFadeAnim, shape, view)
        // Glide must start a load into a view on the main thread; other threads hand the load over
        // through view.post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            view.post { action() }
        }
    }
}
