// Stand-in for the cross-platform tracking SDK's EngineItem (platform SDK stand-in): one engine
// step, its result and duration.
package com.didi.crossplatform.track.model

class EngineItem {
    var category = ""
    var name = ""
    var success = false
    var status = ""
    var duration = 0L

    fun parseMap(): MutableMap<String, String> = mutableMapOf(
        "category" to category, "name" to name, "success" to success.toString(),
        "status" to status, "duration" to duration.toString()
    )

    /** A step every engine reports, by name. */
    class CommonIndicator(val name: String) {
        companion object {
            const val ENGINE_INIT = "engine_init"
        }
    }
}
