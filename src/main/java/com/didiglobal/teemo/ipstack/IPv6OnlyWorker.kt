/*
 * Shared contract for IPv6-only checks; the link properties may be null.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

internal interface IPv6OnlyWorker {
    fun isIPv6Only(linkProperties: LinkProperties?): Boolean
}
