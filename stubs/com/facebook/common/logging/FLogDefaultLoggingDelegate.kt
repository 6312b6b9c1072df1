// Stand-in for the engine's FLog default delegate (RN engine stand-in): the minimum level logged.
package com.facebook.common.logging

class FLogDefaultLoggingDelegate private constructor() {
    private var mMinimumLoggingLevel = 5

    fun getMinimumLoggingLevel() = mMinimumLoggingLevel

    fun setMinimumLoggingLevel(level: Int) {
        mMinimumLoggingLevel = level
    }

    companion object {
        private val INSTANCE = FLogDefaultLoggingDelegate()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
