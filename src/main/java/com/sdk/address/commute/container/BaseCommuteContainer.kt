package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/**
 * A section of the commute page: keeps its host and the page's parameters.
 */
abstract class BaseCommuteContainer(val hostActivity: ICommuteItemContract.ICommuteActivity) :
    ICommuteItemContract.ICommuteContainer {

    /**
     * Null until onCreateView runs.
     */
    var addressParam: AddressParam<*, *>? = null
        private set

    /**
     * A subclass that overrides this must call super, or addressParam stays null.
     */
    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }

    /**
     * Nothing to load by default.
     */
    override fun onLoadData(): Boolean = false
}
