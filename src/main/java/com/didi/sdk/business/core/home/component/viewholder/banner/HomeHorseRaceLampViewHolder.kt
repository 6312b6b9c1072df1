/*
 * Shows the home feed's reward banners as a vertical carousel and handles taps on them. Full binds
 * and partial payload binds both end in refresh. Refresh may first log a show event per banner and
 * then rebinds the carousel. mBannerList holds the last bound banners, and the show check compares
 * against it before refresh overwrites it, so that order matters. A tap is debounced and tracked,
 * then opens a web page or an applet depending on the banner's jump type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.AppletNavigator
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.PageConfig
import com.didi.sdk.business.api.TrackConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo.Data.Banner
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeMsgTracker
import com.didi.sdk.tools.utils.DoubleClickUtil

class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) =
            HomeHorseRaceLampViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }

    /**
     * requireViewById throws if the layout has no carouselView, so a broken layout fails when the
     * holder is constructed.
     */
    private val verticalMarquee =
        itemView.requireViewById<VerticalCarouselView>(R.id.carouselView)
    /**
     * Holds the last shown banners. This same list object is given to the carousel's setData and
     * is refilled in place on each change.
     */
    private val mBannerList : MutableList<HomeRewardInfo.Data.Banner> = mutableListOf()

    override fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {
        // Partial updates arrive under the "dt" key. A missing or null entry leaves the carousel
        // as it is, and any other value type fails the cast.
        val dt = payloads["dt"]
        dt?.let {
            refresh(it as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // TYPE_REWARD_BANNER_CARD is the only item type this holder renders; a mismatch throws in
        // debug builds and is only logged otherwise.
        if (itemData.type != HomeItemViewType.ItemViewType.TYPE_REWARD_BANNER_CARD) {
            "The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_REWARD_BANNER_CARD}".let {
                if (AppConfig.getInstance().isDebug) {
                    throw IllegalStateException(it)
                } else {
                    ApiLogger.getInstance().log(it)
                }
            }
        } else {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        }
    }

    // True only when both lists have the same size and every banner matches field by field
    private fun compareBannerOnlyContent(
        oldList: MutableList<Banner>?,
        newList: ArrayList<Banner>?
    ): Boolean {
        // Two null lists pass this size check but still fall through to the final false below.
        val sizeSame = oldList?.size == newList?.size
        if (!sizeSame){
            return false
        }

        if (oldList != null && newList != null){
            // An empty old list returns false, so two empty lists count as different and show
            // events are sent for them.
            return if (oldList.isNotEmpty()){
                var pass = false
                val length = oldList.size
                for (i in 0 until length) {
                    pass = if (oldList[i] is Banner) {
                        val oldItem = oldList[i]
                        val newItem = newList[i]
                        // Example: for old [A, B] and new [A, C], where C differs from B only in
                        // title, i=1 yields false. The loop stops and the method returns false.
                        oldItem.activityId == newItem.activityId
                                && oldItem.jumpUrl == newItem.jumpUrl
                                && oldItem.jumpUrlType == newItem.jumpUrlType
                                && oldItem.content == newItem.content
                                && oldItem.title == newItem.title
                    } else {
                        false
                    }
                    if (!pass) {
                        break
                    }
                }
                pass
            } else{
                false
            }
        }
        return false
    }

    private fun refresh(dt: HomePageInfo.BannerInfo) {
        dt.banners?.let {
            // Show events are sent only when the remote switch is on and the banner content
            // differs from the last bind. Otherwise, rebinding the same banners would log them
            // again.
            if (BannerOmegaControlApollo.getBannerOmegaControl()){
                if (!compareBannerOnlyContent(mBannerList, dt.banners as ArrayList<Banner>)){
                    dt.banners?.forEach {
                        HomeMsgTracker.trackBannerShow(it.logData, it.title,
                            PageConfig.getInstance().pageId,
                            TrackConfig.getInstance().source)
                    }
                }
            }
            // List equality compares banners with equals, so the carousel is rebuilt and its
            // listener reset only when the new list differs from the stored one.
            if (mBannerList != dt.banners){
                mBannerList.clear()
                mBannerList.addAll(it)

                verticalMarquee.setColor(dt.color)
                verticalMarquee.setData(mBannerList)
                verticalMarquee.setOnItemClickListener {
                    // Rapid repeated taps are ignored. Click tracking and the banner's click track
                    // requests are sent before any navigation.
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        HomeMsgTracker.trackBannerClick(it.logData, it.title)
                        HomeAdTrackHelper.doSendReq(it.clickTracks)
                        val type = it.jumpUrlType
                        // Only "h5" and "applets" navigate. Any other jump type is tracked but
                        // does nothing else.
                        if (type == "h5") {
                            BrowserLauncher.getInstance().open(itemView.context, it.jumpUrl)
                        } else if (type == "applets") {
                            AppletNavigator.getInstance().navigate(it.jumpUrl)
                        }
                    }
            }
            }
        }

    }
}
