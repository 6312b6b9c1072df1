/*
 * Does the same forwarding as RefreshInlinedLetLambda1, with data passed first and pageUrl second;
 * being private, only this file can call it.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.refreshInlinedLetLambda2(
    pageUrl: String,
    view: HomeJinGangView,
    data: List<hm>
) {
    view.hundredseventysevenikpsbxm(data, pageUrl)
}
