/*
 * Used as a no-argument function that returns the ae.Toggle registered under the key
 * "hh_driver_homepage_jingang_card_url".
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import com.didi.sdk.business.api.ad
import com.didi.sdk.business.api.ae

internal object CasperToggleInitializer : () -> ae.Toggle {
    override fun invoke(): ae.Toggle {
        // The key is fixed, so every invocation asks for the same toggle.
        return ad.hundredseventysevenikpsbxm().hundredseventysevenikpsbxm("hh_driver_homepage_jingang_card_url")
    }
}
