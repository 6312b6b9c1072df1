/*
 * Shows a recommendation title image: the item's data is read as an image URL string and loaded
 * into the icon, and the icon is hidden when that string is missing or empty.
 */
package com.didi.sdk.business.core.hotmap.hundredseventysevenikpsbxm

import android.view.View
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 推荐的标题
 */
class RewardRecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The trailing !! makes construction throw if the inflated layout lacks this id, so binding
     * can assume the icon exists.
     */
    private val headerImageView = itemView.findViewById<NetImageView>(R.id.reward_recommend_title_icon)!!

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A safe cast turns a non-String payload into null instead of throwing, so such data leads
        // to the hidden-icon branch.
        val titleImg = item.getData() as? String
        if (!TextUtil.isEmpty(titleImg)) {
            headerImageView.loadImage(titleImg)
            // Visibility is set in both branches so that a state left by an earlier bind on this
            // holder is always overwritten.
            headerImageView.visibility = View.VISIBLE
        } else {
            headerImageView.visibility = View.GONE
        }
    }
}
