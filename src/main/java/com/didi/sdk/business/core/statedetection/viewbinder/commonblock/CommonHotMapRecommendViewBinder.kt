/*
 * Shows a hot map recommendation card with a header image and title, a tap on the card that opens
 * the hot map, and a nested vertical list of recommend entries. Each bind tracks a show event and
 * registers the entry binder on the adapter. It then marks which entries get dividers, refills the
 * item list and refreshes the adapter. Taps on entries pass their navigation info and type to the
 * constructor callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.track.HotMapTracker
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo?, type: Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * One adapter and one backing list belong to this binder, and every holder it binds uses them.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectHotMapRecommendResponse.RecommendData
    ) {
        // With no entries, no show event is tracked and the holder's views keep whatever they
        // showed before.
        if (item.items.isNullOrEmpty()) return
        HotMapTracker.trackShow()
        // Runs on every bind. The lambda passes each entry tap unchanged to callback.
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            CommonHotMapRecommendItemViewBinder(mContext) { navInfo: MapServiceProvider.NavInfo?, type: Int -> callback.invoke(navInfo, type) }
        )
        holder.binding.run {
            ivHeadIcon.setImageUrl(item.imageUrl)
            tvTitle.text = item.title
            // A tap anywhere on the card is tracked before the hot map opens with this binder's
            // context.
            llRoot.setOnClickListener {
                HotMapTracker.trackClick()
                HotMapApi.getInstance().openHotMap(mContext)
            }
            rvRecommend.layoutManager = KfLinearLayoutManager(mContext)
            rvRecommend.isFocusableInTouchMode = false
            rvRecommend.adapter = multiTypeAdapter
            // Clearing first keeps only the current card's entries in the list.
            items.clear()

            // Every entry except the last one shows a divider below it
            item.items.forEachIndexed { index, recommend ->
                recommend.showDivider = (index != item.items.lastIndex)
            }
            items.addAll(item.items)
            multiTypeAdapter.items = items
            // Refreshes the whole nested list, because its contents were replaced rather than
            // edited.
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        )
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
