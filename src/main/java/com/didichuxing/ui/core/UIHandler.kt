/*
 * Handlers take an action plus any number of nullable extra arguments, and hold one nullable click
 * listener.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {

    fun updateUI(action: UIAction, vararg args: Any?)

    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {

        fun onClick(clickId: String?)

    }

}
