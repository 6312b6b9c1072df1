/*
 * Adds nothing to ComponentAction, so its JSON goes unchanged to the component's update.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
