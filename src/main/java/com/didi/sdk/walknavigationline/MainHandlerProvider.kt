/*
 * Supplies a new Handler bound to the main looper on each invocation.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override operator fun invoke() = Handler(Looper.getMainLooper())
}
