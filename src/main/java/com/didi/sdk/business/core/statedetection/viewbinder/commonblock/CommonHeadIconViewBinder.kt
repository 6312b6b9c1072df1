/*
 * Shows one list row with a single image loaded from the bean's iconUrl. The multitype adapter
 * calls onCreateViewHolder to inflate the row's binding without attaching it to the parent, and
 * onBindViewHolder to load the image into it.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.ivHeadIcon.setImageUrl(item.iconUrl)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Keeps the generated binding so binds can reach ivHeadIcon directly, without looking up
     * views.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) : RecyclerView.ViewHolder(binding.root)
}
