package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.imageloader.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** A looping carousel of pictures loaded from their urls. */
class HhBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Banner<HhBannerView.BannerItemData, BannerImageAdapter<HhBannerView.BannerItemData>>(context, attrs, defStyleAttr) {

    /** One picture of the carousel. */
    interface BannerItemData {
        val imageUrl: String?
    }

    init {
        // The adapter starts with an empty list, and pictures arrive only through setImages. Each
        // bind passes the url to ImageLoader as it is, even when it is null.
        setAdapter(object : BannerImageAdapter<BannerItemData>(ArrayList()) {
            override fun onBindView(holder: BannerImageHolder, data: BannerItemData, position: Int, size: Int) {
                ImageLoader.display(holder.imageView, data.imageUrl)
            }
        })
    }

    /** Shows these pictures, in place of the ones shown before. */
    fun setImages(items: List<BannerItemData>) {
        // Copies the list, so later changes to the caller's list don't reach the carousel.
        setDatas(ArrayList(items))
    }
}
