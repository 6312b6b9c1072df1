/*
 * Holds three detection flags, a NAT64 prefix with its source code, and error text. Call finish()
 * after setting them: it derives isIPv6Only by checking the flags against ExpectedResult and fills
 * trackMsg, and neither updates on its own.
 */
package com.didiglobal.teemo.ipstack

internal class Result2 {

    var dnsServersResult = false
    var localIpsResult = false
    var nat64PrefixResult = false

    var isIPv6Only = false

    var nat64Prefix: String = ""

    var errorMsg: String = ""
        get() = if (field.length >= 60) field.substring(0, 60) else field

    var nat64PrefixSource: Int = 0

    fun appendErrorMsg(msg: String) {
        // Reads through the truncating getter, so earlier text is cut to 60 characters before the
        // new part is added.
        errorMsg = "$errorMsg $msg"
    }

    // IPv6-only when every detection result matches the expected one and at least one of them is set.
    fun finish(): Result2 {
        this.isIPv6Only = ExpectedResult.localIpsResult == localIpsResult && ExpectedResult.dnsServersResult == dnsServersResult && ExpectedResult.nat64PrefixResult == nat64PrefixResult && (localIpsResult || dnsServersResult || nat64PrefixResult)
        trackMsg = StringBuffer().apply {
            append(isIPv6Only.toInt).append(",")
            append(ExpectedResult.localIpsResult.toInt).append(",")
            append(localIpsResult.toInt).append(",")
            append(ExpectedResult.dnsServersResult.toInt).append(",")
            append(dnsServersResult.toInt).append(",")
            append(ExpectedResult.nat64PrefixResult.toInt).append(",")
            append(nat64PrefixResult.toInt).append(",")
            append(nat64Prefix.takeIf { it.isNotEmpty() } ?: "no").append(",")
            append(nat64PrefixSource)
        }.toString()
        return this
    }

    private val Boolean.toInt: Int
        get() = this.compareTo(false)

    var trackMsg: String = ""

    companion object {
        /**
         * All flags are false here, so isIPv6Only is false whatever ExpectedResult holds, and
         * trackMsg ends with "no,0".
         */
        val EMPTY: Result2 = Result2().finish()
    }
}
