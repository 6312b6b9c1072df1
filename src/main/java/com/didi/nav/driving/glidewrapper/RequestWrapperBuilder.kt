/*
 * Builds an image-load request by recording options on one mutable object, then hands the whole
 * builder to GlideWrapper through preload or into, which read its values. Each option method
 * writes one or two properties and returns this, so calls chain, and a later call overwrites an
 * earlier one. Properties have private setters, so only these methods, the constructor and
 * releaseAllContext change them. The Android objects passed at construction stay referenced until
 * releaseAllContext clears them.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper

class RequestWrapperBuilder<R> {

    /**
     * Holders for the Android objects the request is tied to; any of them may be null, and nothing
     * here checks which one is set.
     */
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var xFragment: Fragment? = null
        private set
    var fragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    /**
     * Leaves all six Android holders null.
     */
    constructor()

    constructor(
        context: Context?, activity: Activity?,
        fragmentActivity: FragmentActivity?, xFragment: Fragment?,
        fragment: android.app.Fragment?, view: View?
    ) {
        this.context = context
        this.activity = activity
        this.fragmentActivity = fragmentActivity
        this.xFragment = xFragment
        this.fragment = fragment
        this.view = view
    }

    /**
     * Defaults to 0, which equals AS_BITMAP.
     */
    @DecodeType
    var mdDecoDeType = 0
    private set

    /**
     * Stays null until transform is called; transform() with no arguments stores an empty array,
     * not null.
     */
    var transformations: Array<out BitmapTransformationWrapper>? = null
    private set

    var url: String? = null
    private set

    /**
     * Stored as given; its meaning is left to the code that reads it.
     */
    var diskCacheStrategy = 0
    private set

    var isPreload = false
    private set

    var borderWidth = 0f
    private set
    var borderColor = 0
        private set
    var listener: RequestWrapperListener<R>? = null
    private set

    var isSkipMemory = false
        private set

    /**
     * Defaults of -1 here and below match none of the set values the builder methods use.
     */
    var placeHolderResId = -1
    private set

    var errResId = -1
        private set

    var overrideWidth = -1
        private set
    var overrideHeight = -1
        private set
    /**
     * Written only by preload(width, height); preload() keeps whatever was set before, -1 if
     * nothing was.
     */
    var preloadWidth = -1
        private set
    var preloadHeight = -1
        private set
    var downsampleStrategy = -1
        private set

    /**
     * Each as method returns this under a star-projected type and does not change R; the last one
     * called wins.
     */
    fun asBitmap(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_BITMAP
        return this
    }

    fun asDrawable(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_DRAWABLE
        return this
    }

    fun asFile(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_FILE
        return this
    }

    fun asGif(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_GIF
        return this
    }

    fun load(url: String?): RequestWrapperBuilder<R> {
        this.url = url
        return this
    }

    fun placeholder(resourceId: Int): RequestWrapperBuilder<R> {
        this.placeHolderResId = resourceId
        return this
    }

    fun error(resourceId: Int): RequestWrapperBuilder<R> {
        this.errResId = resourceId
        return this
    }

    // downsampleStrategy codes: 1 center crop, 2 center inside, 3 optional fit center,
    // 4 circle crop, 5 fit center, 9 circle crop with border
    fun centerCrop(): RequestWrapperBuilder<R> {
        downsampleStrategy = 1
        return this
    }

    fun centerInside(): RequestWrapperBuilder<R> {
        downsampleStrategy = 2
        return this
    }

    fun circleCrop(): RequestWrapperBuilder<R> {
        downsampleStrategy = 4
        return this
    }

    /**
     * Sets code 9 and stores the border; the other shape methods leave borderWidth and borderColor
     * unchanged, so a later centerCrop() turns the code into 1 but keeps the border values.
     */
    fun circleCrop(borderWidth: Float, borderColor: Int): RequestWrapperBuilder<R> {
        downsampleStrategy = 9
        this.borderWidth = borderWidth
        this.borderColor = borderColor
        return this
    }

    fun fitCenter(): RequestWrapperBuilder<R> {
        downsampleStrategy = 5
        return this
    }

    fun optionalFitCenter(): RequestWrapperBuilder<R> {
        downsampleStrategy = 3
        return this
    }

    fun diskCacheStrategy(diskCacheStrategy: Int): RequestWrapperBuilder<R> {
        this.diskCacheStrategy = diskCacheStrategy
        return this
    }

    fun skipMemoryCache(isSkip: Boolean): RequestWrapperBuilder<R> {
        this.isSkipMemory = isSkip
        return this
    }

    fun listener(listener: RequestWrapperListener<R>?): RequestWrapperBuilder<R> {
        this.listener = listener
        return this
    }

    /**
     * Replaces any earlier transformations with this call's array.
     */
    fun transform(vararg transformationWrapper: BitmapTransformationWrapper): RequestWrapperBuilder<R> {
        this.transformations = transformationWrapper
        return this
    }

    /**
     * Square override, e.g. override(100) gives 100 by 100.
     */
    fun override(size: Int): RequestWrapperBuilder<R> {
        this.overrideWidth = size
        this.overrideHeight = size
        return this
    }

    fun override(width: Int, height: Int): RequestWrapperBuilder<R> {
        this.overrideWidth = width
        this.overrideHeight = height
        return this
    }

    /**
     * isPreload is set before the hand-off so GlideWrapper reads it; it is never reset, so into on
     * the same builder afterward still sees true.
     */
    fun preload() {
        isPreload = true
        GlideWrapper.preload(this)
    }

    fun preload(width: Int, height: Int) {
        isPreload = true
        this.preloadWidth = width
        this.preloadHeight = height
        GlideWrapper.preload(this)
    }

    /**
     * Does not touch isPreload or any option; GlideWrapper reads the builder as it stands.
     */
    fun into(imageView: ImageView) {
        GlideWrapper.into(this, imageView)

    }
    fun into(targetWrapper: TargetWrapper<R>){
        GlideWrapper.into(this, targetWrapper)
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.TYPE_PARAMETER
    )
    annotation class DecodeType
    /**
     * Decode kinds stored in mdDecoDeType by the as methods.
     */
    companion object {
        const val AS_BITMAP = 0
        const val AS_DRAWABLE = 1
        const val AS_FILE = 2
        const val AS_GIF = 3
    }

    /**
     * Drops only the six Android holders; url, options and listener are kept.
     */
    fun releaseAllContext() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }
}
