/*
 * Reports a load failure by passing the throwable to the callback's onFailure.
 */
package com.didi.tools.ultron.loader

internal fun SoLoaderFailureCoroutine(loadCallback: LoadCallback, throwable: Throwable){

    loadCallback.onFailure(throwable)
}
