/*
 * Renders the header row of the home reward list: a title, an optional jump text and a trailing
 * arrow icon, and opens the jump URL in the browser on click. bind checks the item type and passes
 * the Head payload to refresh, which stores it in _data. onClick later reads the URL from that
 * stored Head, so a click before any successful bind does nothing.
 */
package com.didi.sdk.business.core.home.component.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeMsgTracker
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class HomeRewardListHeaderViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_list_header

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeRewardListHeaderViewHolder {
            // attachToRoot is false, so the inflated row is left for the list to attach.
            val itemView = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeRewardListHeaderViewHolder(itemView)
        }
    }

    private val mTitleTv: KfTextView = itemView.requireViewById(R.id.tv_title)
    /**
     * Only the jump text view gets the click listener, not the whole row.
     */
    private val mAllTv: KfTextView =
        (itemView.requireViewById<KfTextView>(R.id.tv_all)).also {
            it.setOnClickListener(this)
        }
    private var _data: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only TYPE_REWARD_LIST_HEADER carries a Head payload; any other type throws in debug builds
        // and is only logged in release, leaving the views as they were.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER) {
            refresh(itemData.data as HomeRewardInfo.Data.Head)
        } else {
            val errorMsg =
                "The type(" + itemData.type + ") mismatch, expect type is " + HomeItemViewType.ItemViewType.TYPE_REWARD_LIST_HEADER
            if (AppConfig.getInstance().isDebug) {
                throw IllegalStateException(errorMsg)
            } else {
                ApiLogger.getInstance().log(errorMsg)
            }
        }
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // A Head equal to the one already shown skips re-rendering entirely.
        if (data == _data) {
            return
        }
        _data = data
        mTitleTv.text = data.title
        mAllTv.text = data.jumpText ?: ""
        // The arrow icon appears only when jumpUrl is non-null and non-empty; otherwise the elvis
        // branch clears it, so a reused holder does not keep the icon from an earlier Head.
        data.jumpUrl?.takeIf { !StringUtils.isEmpty(it) }?.let {
            if (AppConfig.getInstance().isFunOrderStyle){
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_fun_order_reward_more, 0)
            }else{
                mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hh_home_ic_home_reward_more, 0)
            }
        } ?: mAllTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onClick(v: View) {
        _data?.jumpUrl?.let {
            BrowserLauncher.getInstance()
                .open(itemView.context, UrlBuilder(it).apply { addParam("fr", "1") }.build())
            HomeMsgTracker.track()
        }
    }

}
