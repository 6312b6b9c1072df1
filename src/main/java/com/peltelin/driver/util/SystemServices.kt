package com.peltelin.driver.util

import android.content.Context
import java.net.InetAddress

/**
 * One place through which the app reads Android system services.
 */
object SystemServices {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)

    /** The raw bytes of the address. */
    @JvmStatic
    fun getAddressBytes(address: InetAddress): ByteArray = address.address
}
