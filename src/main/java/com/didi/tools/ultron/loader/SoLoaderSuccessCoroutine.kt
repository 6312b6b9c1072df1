/*
 * Reports a successful load through the callback's onSuccess.
 */
package com.didi.tools.ultron.loader

internal fun SoLoaderSuccessCoroutine(loadCallback: LoadCallback){

    loadCallback.onSuccess()
}
