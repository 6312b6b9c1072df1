/*
 * Handles a county pick from the list dialog. The fragment is told about every pick first. Only an
 * Address value is stored on the presenter and labelled on the filter item, followed by a filter
 * update, a list reload and a click log.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class CountySelectListener(private val fragment: MatchOrderListFragment) : SFCSimpleListDialog.OnSelectChangedListener {
    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.onCountyPicked(data)
        (data.value as? Address)?.let {
            fragment.presenter.setCounty(it)
            fragment.countyFilterItem?.setText(it.name ?: "")
            fragment.updateFilter()
            fragment.presenter.refresh()

            Tracker.getInstance().trackEvent(
                "hh_sfc_filter_content_ck", fragment.buildTrackParams(
                    "county_select",
                    it.name
                )
            )
        }
    }
}
