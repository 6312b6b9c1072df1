/*
 * Adds nothing to ComponentAction, so its JSON is passed as is to the component's update.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
