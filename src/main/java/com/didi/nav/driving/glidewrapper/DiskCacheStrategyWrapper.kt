/*
 * Defines integer codes 0 to 5 for disk caching modes, with a source-only annotation marking
 * functions, fields and parameters that take them.
 */
package com.didi.nav.driving.glidewrapper

/**
 * 缓存策略
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class DiskCacheStrategyWrapper {
    companion object {

        const val ALL = 0

        const val AUTOMATIC = 1

        const val DATA = 2

        const val DEFAULT = 3

        const val NONE = 4

        const val RESOURCE = 5

    }
}
