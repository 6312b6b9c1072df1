/*
 * Declares a callback that gets an address item, possibly null, to remove.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

interface IRemoveItemCallback {
    fun removeItem(address: RpcPoi?)
}
