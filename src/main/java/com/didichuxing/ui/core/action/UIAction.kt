/*
 * Actions run against an optional component and click callback, both defaulting to null.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent

interface UIAction {

    fun execute(
            component: UIComponent? = null,
            callback: UIComponent.UIClickCallback? = null
    )

}
