/*
 * Renders a banner list item as a carousel. The binder inflates the banner layout into a holder.
 * Each bind copies the item's banners into the holder's own list and passes that list to the
 * carousel. The holder also receives carousel clicks and routes each one to a web page or an
 * applet according to its type.
 */
package com.didi.sdk.business.core.sfc.home.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.AppletNavigator
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutBannerBinding
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.youth.banner.listener.OnBannerListener

import me.drakeet.multitype.ItemViewBinder

/**
 * 轮播图渲染类
 */
class BannerBinder : ItemViewBinder<ListType.Banner, BannerBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.Banner) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the holder's root view to the list
        // itself.
        val binding = HhSfcLayoutBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: HhSfcLayoutBannerBinding) :
        RecyclerView.ViewHolder(binding.root), OnBannerListener<HhBannerView.BannerItemData> {

        private val bannerList = mutableListOf<HhBannerView.BannerItemData>()

        /**
         * Clicks inside the fast-double-click window are dropped. Items that are not an ActItem,
         * or whose type is neither case below, do nothing.
         */
        override fun OnBannerClick(data: HhBannerView.BannerItemData?, position: Int) {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return
            }
            val actItem = data as? SFCActResponse.ActItem
            when (actItem?.type) {
                // h5 槽位
                "h5" -> {
                    // A null link is passed as an empty string.
                    BrowserLauncher.getInstance().openUrl(itemView.context, actItem.link ?: "")
                }
                // 小程序槽位
                "applets" -> {
                    AppletNavigator.getInstance()
                        .openApplet((data as SFCActResponse.ActItem).link)
                }
                else -> {}
            }
        }

        fun bind(data: ListType.Banner) {
            // This compares list contents, not identity. Rebinding the same banners returns early,
            // so the carousel keeps the images and listener set by the earlier bind.
            if (bannerList == data.banners) {
                return
            }
            bannerList.clear()
            // Null banners leave the list empty, so the carousel is given no images.
            data.banners?.let {
                bannerList.addAll(it)
            }
            binding.banner.setImages(bannerList)
            binding.banner.setOnBannerListener(this)
        }
    }
}
