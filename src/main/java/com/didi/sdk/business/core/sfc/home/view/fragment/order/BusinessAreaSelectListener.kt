/*
 * Handles a business-area pick from the dialog. It stores only the child area on the presenter and
 * shows its name on the filter item. It then updates the filter, reloads the list and logs a
 * filter click event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class BusinessAreaSelectListener(private val fragment: MatchOrderListFragment) : SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {

    override fun onChanged(parentAddress: Address, childAddress: Address) {
        fragment.presenter.setBusinessArea(childAddress)
        // A null area name shows as empty text rather than clearing the item.
        fragment.businessAreaFilterItem?.setText(childAddress.name ?: "")
        fragment.updateFilter()
        fragment.presenter.refresh()

        Tracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck", fragment.buildTrackParams(
                "popular_select",
                childAddress.name
            )
        )
    }
}
