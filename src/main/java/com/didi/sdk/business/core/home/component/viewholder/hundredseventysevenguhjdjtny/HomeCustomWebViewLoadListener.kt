/*
 * Callback pair a custom home web view uses to report whether loading finished or failed.
 */
package com.didi.sdk.business.core.home.component.viewholder.hundredseventysevenguhjdjtny

interface HomeCustomWebViewLoadListener {

    fun onLoadFinished()

    fun onLoadError()
}
