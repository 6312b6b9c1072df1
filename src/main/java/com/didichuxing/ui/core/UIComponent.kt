/*
 * Components refresh themselves from a nullable JSON payload and report clicks by id.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {

    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {

        fun onClick(clickId: String?)
    }
}
