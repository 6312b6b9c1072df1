/*
 * Actions hold a JSON payload and pass it, with the given click callback, to a component's update
 * when executed.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

open class ComponentAction(
        private val mJSON: JSONObject?
) : UIAction {

    override fun execute(
            component: UIComponent?,
            callback: UIComponent.UIClickCallback?
    ) {
        // With a null component, execution does nothing.
        component?.update(mJSON, callback)
    }

}
