/*
 * Loads a marker icon bitmap from a URL with Glide and passes it, or the defResId bitmap on
 * failure, to the listener. Setup calls return this for chaining and should come before loadIcon,
 * because a null context fails at once. Each load bumps a version, and callbacks from older loads
 * or after destroy are dropped.
 */
package com.sdk.address.address.confirm.search.page.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.map.alpha.maps.internal.BitmapFormater
import com.sdk.address.util.ImageUtils
import com.sdk.poibase.MapLog

class MarkerIconLoader : IMarkerIconLoader {
    private val TAG = "MarkerIconLoader"
    private var mContext: Context? = null

    /**
     * Incremented by every loadIcon, so two loads capture ver 0 and 1 and the first one's late
     * result is ignored.
     */
    private var mVer = -1
    private var mIconUrl = ""
    private var defResId = 0
    var loaderListener: OnMarkerIconLoaderListener? = null
    /**
     * Set by destroy; both Glide callbacks then return without notifying.
     */
    private var isDestroy = false
    override fun defIcon(iconResId: Int): MarkerIconLoader {
        this.defResId = iconResId
        return this
    }

    override fun with(context: Context?): IMarkerIconLoader {
        this.mContext = context
        return this
    }

    override fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader {
        this.loaderListener = loaderListener
        return this
    }

    override fun loadIcon(url: String, width: Int, height: Int) {
        mIconUrl = url
        // Bumped before the early return, so an empty-URL call also invalidates any pending Glide
        // load.
        mVer++
        if (mContext == null || TextUtils.isEmpty(url)) {
            onLoadIconFailed()
            return
        }
        Glide.with(mContext!!)
                .asBitmap()
                .load(mIconUrl)
                .override(width, height)
                .into(object:BitmapTarget(mIconUrl,mVer){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        if (isDestroy || mVer != ver || !TextUtils.equals(mIconUrl, url)) {
                            MapLog.logMap(TAG, "isDestroy=$isDestroy,isVerSame=${mVer == ver}+,isUrlSame=${TextUtils.equals(mIconUrl, url)}")
                            return
                        }
                        loaderListener?.onLoadFinish(ImageUtils.process(mContext, resource))
                    }

                    // Every failure is logged, but stale or post-destroy failures get no fallback
                    // icon.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        MapLog.logMap(TAG,"loadIcon failed")
                        if (isDestroy || mVer != ver || !TextUtils.equals(mIconUrl, url)) {
                            MapLog.logMap(TAG, "isDestroy=$isDestroy,isVerSame=${mVer == ver}+,isUrlSame=${TextUtils.equals(mIconUrl, url)}")
                            return
                        }
                        //加载失败显示默认的
                        val dft = BitmapFormater(1)
                        dft.setResourceId(defResId)
                        loaderListener?.onLoadFinish(dft.getBitmap(mContext))
                    }

                })

    }

    /**
     * Synchronous fallback for a null context or empty URL; unlike the Glide callbacks, it has no
     * destroy or version check.
     */
    private fun onLoadIconFailed() {
        val dft = BitmapFormater(1)
        dft.setResourceId(defResId)
        loaderListener?.onLoadFinish(dft.getBitmap(mContext))
    }

    /**
     * Holds the URL and version from request time, so callbacks can compare them with the loader's
     * current values.
     */
    abstract class BitmapTarget(val url:String, val ver:Int):SimpleTarget<Bitmap>(){
    }

    /**
     * Only sets a flag; the Glide request keeps running and its callbacks just return early.
     */
    override fun destroy() {
        isDestroy = true
    }
}
