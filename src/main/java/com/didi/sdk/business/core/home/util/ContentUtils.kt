/*
 * Treats null, empty, "null" and "[]" strings as illegal content.
 */
package com.didi.sdk.business.core.home.util

fun String?.contentIllegal(): Boolean {
    return this.isNullOrEmpty() || "null" == this || "[]" == this
}
