/*
 * Accepts only zip entries whose name begins with lib followed by the platform file separator.
 */
package com.didi.tools.ultron.loader

import java.io.File
import java.util.zip.ZipEntry

internal object LibEntryFilter : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry) =
        entry.name.startsWith("lib${File.separatorChar}")
}
