// Stand-in for the native IP-stack probe (a JNI library that can't be had): no native code is
// loaded; ipStack() answers the value set in `stack` (0 none, 1 IPv4, 2 IPv6, 3 dual).
package com.didiglobal.teemo

class TeemoJni {
    fun init(config: Any?) {
    }

    fun ipStack(): Int = stack

    companion object {
        @JvmStatic
        var stack = 0
    }
}
