// Stand-in for the cross-platform tracking SDK's PerformanceList (platform SDK stand-in): measured
// values sent as one event.
package com.didi.crossplatform.track.model

class PerformanceList {
    private val items = ArrayList<PerformanceItem>()

    fun add(item: PerformanceItem) {
        items.add(item)
    }

    fun parseMap(): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        items.forEach { map["${it.category}.${it.name}"] = "${it.value}${it.unit}" }
        return map
    }
}
