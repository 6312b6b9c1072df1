package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderJinGangWeiViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder

/**
 * The home list: one row a block, its holder chosen by the block's type. A change of part of a
 * row comes as a payload map and goes to the holder's bindPartial.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    private val items = ArrayList<HomeItemViewType.ItemData>()

    /**
     * Replaces every row with a copy of list, so later changes to the caller's list show only
     * after the next call.
     */
    fun setData(list: List<HomeItemViewType.ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This type picks the holder in onCreateViewHolder; a type with no branch there gets an empty
     * row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemViewType.TYPE_HEADER -> HomeHeaderViewHolder.build(parent)
            ItemViewType.JIN_GANG_WEI -> HomeHeaderJinGangWeiViewHolder.build(parent)
            ItemViewType.TYPE_REWARD_BANNER_CARD -> HomeHorseRaceLampViewHolder.build(inflater, parent)
            ItemViewType.TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(parent)
            ItemViewType.TYPE_REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            // A block this list has no row for takes no room.
            else -> object : AbsViewHolder(View(parent.context)) {
                override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full bind. RecyclerView also passes an empty list for a plain rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Payloads are applied in order. One that is not a map is skipped, and bindPartial does
        // nothing unless the holder overrides it.
        payloads.forEach { payload ->
            @Suppress("UNCHECKED_CAST")
            (payload as? MutableMap<String, Any?>)?.let { holder.bindPartial(it, position) }
        }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /**
         * By default a holder ignores partial updates.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {
        }
    }
}
