/*
 * Shows one list row with a title and a grid of addresses taken from an AroundCity payload. The
 * init block sets up the grid, its spacing and the Address binder once per holder. bind then only
 * replaces the title and the adapter's items, so a recycled holder keeps reusing the same adapter.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.tools.utils.ktx.dimenPx
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpacingItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class AroundCityViewHolder(private val binding: HhSfcLayoutAroundCityViewBinding) : BaseViewHolder(binding.root) {

    private val cityListAdapter = MultiTypeAdapter()

    init {

        // The same column count of 4 is also passed to the spacing decoration below.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                dimenPx(R.dimen._12_dp),
                dimenPx(R.dimen._10_dp)
            )
        )
        cityListAdapter.register(Address::class.java, AroundCityItemViewBinder())


        binding.recyclerView.adapter = cityListAdapter
    }

    override fun bind(itemData: ItemData?, position: Int) {
        val aroundCity = itemData?.data as? SFCDestCityResponse.AroundCity
        binding.title.text = aroundCity?.title
        // A payload of another type, a null item or null addresses all give an empty list, so a
        // reused holder shows no stale addresses.
        val list: List<Address> = aroundCity?.addresses?: ArrayList()
        cityListAdapter.items = list
        // Items are replaced wholesale, so the whole grid is redrawn rather than diffed.
        cityListAdapter.notifyDataSetChanged()
    }

}
