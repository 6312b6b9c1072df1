/*
 * Supplies a CACasperManager on demand: invoking an instance passes its stored Context to
 * hundredseventysevennnzkkf_2.hundredseventysevenikpsbxm and returns the result.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import com.didi.casper.core.CACasperManager
import com.kflower.libdynamic.casper.render.hundredseventysevennnzkkf_2

internal class CasperRenderManagerInitializer(
    private val context: Context
) : () -> CACasperManager {
    /**
     * This class keeps no reference to the returned manager, so each call goes back to the
     * factory.
     */
    override fun invoke(): CACasperManager = hundredseventysevennnzkkf_2.hundredseventysevenikpsbxm(context)
}
