// Stand-in for the cross-platform tracking SDK's PerformanceItem (platform SDK stand-in): one
// measured value.
package com.didi.crossplatform.track.model

class PerformanceItem {
    var category = ""
    var name = ""
    var value = 0L
    var unit = ""
}
