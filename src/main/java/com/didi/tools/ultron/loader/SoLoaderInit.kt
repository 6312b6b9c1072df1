package com.didi.tools.ultron.loader

import com.log.core.api.LogManager

/**
 * What init finds in the lib directory: files no item names (kind 0) and installs that were cut
 * off (kind 1, a ".tmp" file).
 */
internal object SoLoaderInit {

    fun record(params: SoLoader.InitParams) {
        // Keys are the file names the items install to. A ".tmp" file is matched by dropping that
        // suffix, so "x.tmp" looks up "x".
        val byFile = params.items.associateBy { SoInstaller.fileName(it.libName) }
        // listFiles() is null when the directory is missing, and then nothing is recorded.
        params.libDir.listFiles()?.forEach { file ->
            if (file.name.endsWith(".tmp")) {
                // Kind 1 even when no item names the file; retry then only deletes it.
                SoLoader.addRecord(SoLoader.Record(1, file, byFile[file.name.removeSuffix(".tmp")]))
            } else if (file.name !in byFile) {
                SoLoader.addRecord(SoLoader.Record(0, file))
            }
        }
    }

    fun done() {
        LogManager.getInstance().log(SoLoader.TAG, "init done")
    }

    /** Deletes the files. */
    fun remove(records: List<SoLoader.Record>) {
        // Only records no other caller took are deleted, so each file is deleted once.
        SoLoader.removeRecords(records).forEach { it.file.delete() }
    }

    /** Deletes the cut-off files and installs their libraries again where they have a source. */
    fun retry(records: List<SoLoader.Record>) {
        SoLoader.removeRecords(records).forEach { record ->
            record.file.delete()
            // Runs after the delete above, so the cut-off file is gone before the install starts.
            record.item?.takeIf { it.source != null }?.let { SoInstaller.installBoot(it) }
        }
    }
}
