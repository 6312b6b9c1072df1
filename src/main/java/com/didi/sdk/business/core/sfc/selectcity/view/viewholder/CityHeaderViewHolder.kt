/*
 * Shows a section header row by copying the CityHeader payload's title; a null item or a payload
 * of another type sets the title to null.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.entity.CityHeader

class CityHeaderViewHolder(private val binding: HhSfcLayoutCityHeaderViewBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        val cityHeader = itemData?.data as? CityHeader
        binding.title.text = cityHeader?.title
    }
}
