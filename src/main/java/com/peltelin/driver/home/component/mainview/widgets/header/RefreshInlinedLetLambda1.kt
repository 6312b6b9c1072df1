/*
 * Forwards data and pageUrl to view.hundredseventysevenikpsbxm, list first; being suspend, it runs
 * only inside a coroutine.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.refreshInlinedLetLambda1(
    pageUrl: String,
    view: HomeJinGangView,
    data: List<hm>
) {
    view.hundredseventysevenikpsbxm(data, pageUrl)
}
