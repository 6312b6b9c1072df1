/*
 * Extension functions that drop the entries the privacy config marks for removal, headers or
 * parameters, from a map for the given URL. Each returns null for a null map and the receiver
 * itself when privacy is off, no privacy config exists, or the URL does not match; otherwise it
 * copies the kept entries into a new map.
 */
@file:JvmName("PrivacyParamRemover")

package com.didi.sdk.foundation.net.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.net.NetComponent
import com.didi.sdk.foundation.net.core.initconfig.PrivacyConfig

fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    if (this == null) return null
    if (!NetComponent.getInstance().isPrivacyEnabled()) return this
    val config: PrivacyConfig = NetComponent.getInstance().getRequestConfig()?.getPrivacyConfig() ?: return this
    if (!config.isHeaderUrl(url)) {
        return this
    }

    // Kept entries stay in their original order, and the receiver itself is left unmodified.
    val newMap = LinkedHashMap<String, Any?>()

    for (header in this) {
        val canRemove: Boolean = config.shouldRemoveHeader(header.key, url)
        if (!canRemove) {
            newMap[header.key] = header.value
        }
    }

    return newMap
}

fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) return null
    if (!NetComponent.getInstance().isPrivacyEnabled()) return this
    val config: PrivacyConfig = NetComponent.getInstance().getRequestConfig()?.getPrivacyConfig() ?: return this
    if (!config.isParamUrl(url)) {
        return this
    }

    val newMap = LinkedHashMap<String, Any?>()

    for (header in this) {
        val canRemove: Boolean = config.shouldRemoveParam(header.key, url)
        if (!canRemove) {
            newMap[header.key] = header.value
        }
    }

    return newMap
}
