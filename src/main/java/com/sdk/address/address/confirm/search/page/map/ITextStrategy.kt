/*
 * Takes a marker's text and returns the string to display instead.
 */
package com.sdk.address.address.confirm.search.page.map

/**
 * Marker中的文字转换策略
 */
interface ITextStrategy {
    fun transform(text: String): String
}
