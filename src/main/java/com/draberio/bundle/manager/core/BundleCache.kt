package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.utils.BundleUtils
import com.draberio.bundle.manager.DRNBundleManager
import java.io.File

/**
 * The bundles unpacked under the bundle root, as <name>/<version>/ folders; refresh reads them
 * anew.
 */
object BundleCache {
    @Volatile
    var bundles: Map<String, List<String>> = emptyMap()
        private set

    fun refresh() {
        val root = File(BundleUtils.getDRNBundlesPath(DRNBundleManager.context))
        // Skips the temp folder and empty version folders, and drops a bundle left with no
        // versions. A missing root gives an empty map.
        bundles = root.listFiles { f -> f.isDirectory && f.name != "temp" }.orEmpty().associate { dir ->
            dir.name to dir.listFiles { f -> f.isDirectory && !f.list().isNullOrEmpty() }.orEmpty().map { it.name }.sorted()
        }.filterValues { it.isNotEmpty() }
    }

    fun exists(name: String, version: String) = bundles[name]?.contains(version) == true

    /**
     * The newest version held of a bundle, by version order (1.10 after 1.9).
     */
    fun latestVersion(name: String): String? = bundles[name]?.maxWithOrNull(::compareVersions)

    fun path(name: String, version: String) =
        BundleUtils.getDRNBundlesPath(DRNBundleManager.context) + "/" + name + "/" + version

    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split('.')
        val pb = b.split('.')
        // Compares part by part as numbers, with missing or non-numeric parts counting as 0. For
        // example, 1.10 is after 1.9.
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        // On a numeric tie, such as 1.0 and 1, plain string order keeps the ordering total.
        return a.compareTo(b)
    }
}
