/*
 * A Runnable that clears one web view's history, so the pool can post it delayed.
 */
package com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn

import com.didi.onehybrid.android.core.FusionBaseWebView

class ClearHistoryTask(private val view: FusionBaseWebView): Runnable{
    override fun run() {
        view.clearHistory()
    }
}
