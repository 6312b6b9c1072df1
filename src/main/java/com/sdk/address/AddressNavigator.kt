package com.sdk.address

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.poibase.PoiSelectParam

/**
 * Opens the address pages from a host activity, with the page theme.
 */
class AddressNavigator private constructor(private val theme: DidiAddressTheme?) {

    /**
     * Starts the address search page for a result under requestCode.
     * @throws AddressException when there is no host or no search page to open.
     */
    @Throws(AddressException::class)
    fun openSearch(activity: Activity?, param: PoiSelectParam<*, *>, requestCode: Int, fromMap: Boolean) {
        if (activity == null) throw AddressException("no host activity")
        // Bound to the host's own package, so only a page of this app can answer the action.
        val intent = Intent(ACTION_SEARCH)
            .setPackage(activity.packageName)
            .putExtra(PoiSelectParam.EXTRA_ADDRESS_PARAM, param)
            .putExtra(EXTRA_THEME, theme)
            .putExtra(EXTRA_FROM_MAP, fromMap)
        // With no page for the action, the ActivityNotFoundException becomes an AddressException.
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            throw AddressException("no search page: ${e.message}")
        }
        // Runs only after a successful start; 0 means no animation, and the leaving page gets
        // none.
        if (theme != null && theme.enterPageAnim != 0) {
            activity.overridePendingTransition(theme.enterPageAnim, 0)
        }
    }

    companion object {
        const val ACTION_SEARCH = "com.sdk.address.action.SEARCH"
        const val EXTRA_THEME = "ExtraAddressTheme"
        const val EXTRA_FROM_MAP = "ExtraFromMap"

        /**
         * The activity is not kept; only the theme is.
         */
        @JvmStatic
        fun create(activity: Activity?, theme: DidiAddressTheme?): AddressNavigator = AddressNavigator(theme)
    }
}
