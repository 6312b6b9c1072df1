// Stand-in for React Native's CatalystInstance (RN engine stand-in). There is no JS engine: loading
// a script reads it from the assets and records it as loaded.
package com.facebook.react.bridge

import android.content.res.AssetManager

class CatalystInstance {
    val loadedScripts = ArrayList<String>()

    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        val path = assetURL.removePrefix("assets://")
        assetManager.open(path).use { it.readBytes() }
        loadedScripts.add(path)
    }
}
