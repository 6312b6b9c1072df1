package com.didi.nav.driving.glidewrapper.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glide4x.adapter.GlideCircleCropTransformation
import com.didi.nav.driving.glidewrapper.DiskCacheStrategyWrapper
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The GlideWrapper provider on Glide 4: turns each wrapped request into a Glide request.
 */
@ServiceProvider(GlideWrapperProvider::class)
class GlideWrapperProviderImpl : GlideWrapperProvider {

    private fun manager(host: RequestWrapperBuilder<*>): RequestManager = when {
        host.fragmentActivity != null -> Glide.with(host.fragmentActivity!!)
        host.xFragment != null -> Glide.with(host.xFragment!!)
        host.fragment != null -> Glide.with(host.fragment!!)
        host.activity != null -> Glide.with(host.activity!!)
        host.view != null -> Glide.with(host.view!!)
        host.context != null -> Glide.with(host.context!!)
        else -> throw IllegalStateException("GlideWrapper request without a host")
    }

    private fun manager(host: GlideWrapperBuilder): RequestManager =
        manager(RequestWrapperBuilder<Any>(host.context, host.activity, host.fragmentActivity, host.xFragment,
            host.fragment, host.view))

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(builder: RequestWrapperBuilder<R>): RequestBuilder<R> {
        val manager = manager(builder)
        var request: RequestBuilder<Any> = when (builder.mdDecoDeType) {
            RequestWrapperBuilder.AS_DRAWABLE -> manager.asDrawable()
            RequestWrapperBuilder.AS_FILE -> manager.asFile()
            RequestWrapperBuilder.AS_GIF -> manager.asGif()
            else -> manager.asBitmap()
        } as RequestBuilder<Any>
        request = request.load(builder.url)
        if (builder.placeHolderResId != -1) request = request.placeholder(builder.placeHolderResId)
        if (builder.errResId != -1) request = request.error(builder.errResId)
        if (builder.overrideWidth != -1) request = request.override(builder.overrideWidth, builder.overrideHeight)
        request = request.skipMemoryCache(builder.isSkipMemory)
        request = request.diskCacheStrategy(
            when (builder.diskCacheStrategy) {
                DiskCacheStrategyWrapper.AUTOMATIC, DiskCacheStrategyWrapper.DEFAULT -> DiskCacheStrategy.AUTOMATIC
                DiskCacheStrategyWrapper.DATA -> DiskCacheStrategy.DATA
                DiskCacheStrategyWrapper.NONE -> DiskCacheStrategy.NONE
                DiskCacheStrategyWrapper.RESOURCE -> DiskCacheStrategy.RESOURCE
                else -> DiskCacheStrategy.ALL
            }
        )
        request = when (builder.downsampleStrategy) {
            1 -> request.centerCrop()
            2 -> request.centerInside()
            3 -> request.optionalFitCenter()
            4 -> request.circleCrop()
            9 -> request.transform(GlideCircleCropTransformation(builder.borderWidth, builder.borderColor))
            5 -> request.fitCenter()
            else -> request
        }
        val transformations = builder.transformations?.mapNotNull { wrapper ->
            when (wrapper.strategy) {
                TransformStrategy.CENTER_CROP -> CenterCrop()
                TransformStrategy.CENTER_INSIDE -> CenterInside()
                TransformStrategy.FIT_CENTER -> FitCenter()
                TransformStrategy.CIRCLE_CROP -> CircleCrop()
                TransformStrategy.ROUND_RECT -> RoundedCorners((wrapper as RoundRectTransformation).radius)
                else -> null
            }
        }
        if (!transformations.isNullOrEmpty()) {
            request = request.transform(*transformations.toTypedArray<Transformation<android.graphics.Bitmap>>())
        }
        val listener = builder.listener
        if (listener != null) {
            request = request.listener(object : RequestListener<Any> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean) =
                    listener.onLoadFailed(e?.let { GlideWrapperException(it.message, it) }, model, isFirstResource)

                override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean) =
                    listener.onResourceReady(resource as R, model, isFirstResource)
            })
        }
        return request as RequestBuilder<R>
    }

    override fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        request(builder).into(object : CustomTarget<R>() {
            override fun onResourceReady(resource: R & Any, transition: Transition<in R>?) {
                targetWrapper.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                targetWrapper.onLoadFailed(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                targetWrapper.onLoadCleared(placeholder)
            }
        })
    }

    override fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView) {
        request(requestBuilder).into(imageView)
    }

    override fun <R> preload(builder: RequestWrapperBuilder<R>) {
        val request = request(builder)
        if (builder.preloadWidth != -1) request.preload(builder.preloadWidth, builder.preloadHeight) else request.preload()
    }

    override fun pauseRequests(builder: GlideWrapperBuilder) {
        manager(builder).pauseRequests()
    }

    override fun resumeRequests(builder: GlideWrapperBuilder) {
        manager(builder).resumeRequests()
    }
}
