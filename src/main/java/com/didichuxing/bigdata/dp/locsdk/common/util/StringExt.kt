package com.didichuxing.bigdata.dp.locsdk.common.util

fun String.isClassExists(): Boolean {
    // Catches only ClassNotFoundException; other loading errors still propagate.
    return try { // Class.forName but with no exception
        Class.forName(this)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
