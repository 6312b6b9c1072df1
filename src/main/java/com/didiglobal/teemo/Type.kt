package com.didiglobal.teemo

/**
 * Network quality as judged by the passive [Observer] or the active [Detector].
 */
enum class Type {
    UNKNOWN,
    NORMAL,
    WEAK
}
