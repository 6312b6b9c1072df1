/*
 * Maps a zip entry to its full entry name, directories included.
 */
package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameMapper : (ZipEntry) -> String {
    override fun invoke(entry: ZipEntry) = entry.name
}
