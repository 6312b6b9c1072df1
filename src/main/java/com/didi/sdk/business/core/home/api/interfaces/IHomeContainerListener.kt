/*
 * Callback through which a home container learns the title bar height changed.
 */
package com.didi.sdk.business.core.home.api.interfaces

interface IHomeContainerListener {

    fun onTitleBarHeightChanged(height: Int)

}
