/*
 * Contract for supplying a module name and receiving load success or failure results.
 */
package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.LoadResult

interface IRNContainer {
    fun getModuleName(): String
    fun onLoadError(result: LoadResult?)
    fun onLoadSuccess(result: LoadResult?)
}
