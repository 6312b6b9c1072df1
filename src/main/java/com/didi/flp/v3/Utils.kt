package com.didi.flp.v3

/**
 * Engine state kept between starts.
 */
object Utils {
    /** The last ephemeris file that downloaded; "" when none. */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
