/*
 * Chainable setup of a fallback icon, context and listener, then a sized URL load; destroy ends
 * result delivery.
 */
package com.sdk.address.address.confirm.search.page.map

import android.content.Context

interface IMarkerIconLoader {

    fun defIcon(iconResId: Int): IMarkerIconLoader

    fun with(context: Context?): IMarkerIconLoader

    fun loadListener(loaderListener: OnMarkerIconLoaderListener?): IMarkerIconLoader

    fun destroy()

    fun loadIcon(url: String, width: Int, height: Int)

}
