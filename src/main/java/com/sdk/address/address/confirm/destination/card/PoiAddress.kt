package com.sdk.address.address.confirm.destination.card

import com.sdk.poibase.model.RpcPoi

/**
 * A place in a guide card's list, and whether it is the selected one.
 */
class PoiAddress(var poi: RpcPoi?) {
    /**
     * False until set, so a new entry is never the selected one.
     */
    var isSelected: Boolean = false
}
