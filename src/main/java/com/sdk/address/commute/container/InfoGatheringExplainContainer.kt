/*
 * Supplies a commute container whose view setup runs the base container's setup, then adds a
 * static explanation layout to the same parent.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)

        // The two-argument inflate attaches the layout to parent directly, placing it after
        // anything the superclass call added.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
