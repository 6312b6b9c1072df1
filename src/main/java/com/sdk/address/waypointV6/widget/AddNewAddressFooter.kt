package com.sdk.address.waypointV6.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.poibase.PoiSelectParam

/**
 * The "add a new address" row under the address list; it reports when it is first seen.
 */
class AddNewAddressFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs), NestScrollViewExposeHelper.OnExposeListener {

    private var poiParam: PoiSelectParam<*, *>? = null
    private var searchId: String = ""

    /**
     * The view the expose helper watches is this row itself.
     */
    override val view: View
        get() = this

    fun setPoiParam(param: PoiSelectParam<*, *>?) {
        poiParam = param
    }

    fun setSearchId(searchId: String) {
        this.searchId = searchId
    }

    /**
     * Sends the search id and entrance page held at that moment, so set both before the row comes
     * into view.
     */
    override fun onExposed() {
        OmegaSDK.trackEvent("poi_add_new_address_sw", hashMapOf<String, Any?>(
            "search_id" to searchId, "entrance_page_id" to poiParam?.entrancePageId))
    }
}
