/*
 * Finds which supported ABI a zip entry name belongs to, trying ABIs in array order.
 */
package com.didi.tools.ultron.loader

import kotlin.text.Regex

internal class SupportedAbiMatcher(private val supportedAbis: Array<String>) :
    Function1<String, String?> {
    override fun invoke(entry: String): String? {
        for (supportedABI in supportedAbis) {
            // The pattern can match anywhere in the name, so "lib/arm64-v8a/libx.so" yields
            // arm64-v8a.
            if (Regex("lib/$supportedABI/.*\\.so").containsMatchIn(entry)) {
                return supportedABI
            }
        }
        return null
    }
}
