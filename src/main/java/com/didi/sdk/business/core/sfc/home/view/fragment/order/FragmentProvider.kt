/*
 * Wraps a fixed fragment as a function that returns that same instance on every call.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
