// Stand-in for the React Native fork's GlobalData (fork-only; RN engine stand-in): values the
// engine reads, set by the host.
package com.facebook.drn.api

object GlobalData {
    private var sAndroidId = ""

    @JvmStatic
    fun getAndroidId() = sAndroidId

    @JvmStatic
    fun setAndroidId(id: String) {
        sAndroidId = id
    }
}
