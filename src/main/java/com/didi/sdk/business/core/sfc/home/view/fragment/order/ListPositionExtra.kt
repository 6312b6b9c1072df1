/*
 * Function that stores a fixed list position in an Intent under the position extra key and returns
 * that same Intent.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class ListPositionExtra(
    private val position: Int
) : (Intent) -> Intent {

    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("param_sfc_match_order_list_position", position)
    }
}
