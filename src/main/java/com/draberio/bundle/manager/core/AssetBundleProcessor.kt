/*
 * Finds preset bundle zips in the DRNBundles asset folder, reads a name and version from each file
 * name, and extracts those that BundleCache does not already report. handle runs the whole path on
 * the IO dispatcher: it lists the assets, parses the names with a regex, filters them against
 * BundleCache, extracts them, and finally calls BundleCache.refresh. The extraction tasks are all
 * started before any of them is awaited, and their results are only logged.
 */
package com.draberio.bundle.manager.core

import android.content.Context
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.utils.BundleLogger
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class AssetBundleProcessor {

    suspend fun handle() {
        withContext(Dispatchers.IO + exceptionHandler) {
            val fileNames = getAssetFileNames(DRNBundleManager.context)
            val assetModels = getAssetBundleModels(fileNames)
            val bundles = BundleCache.bundles

            val nonexistentBundleList = mutableListOf<AssetBundleModel>()
            // If the cache is empty, every asset model is queued without checking each one.
            // Otherwise, only the name and version pairs for which exists returns false are
            // queued.
            if (bundles.isNotEmpty()) {
                assetModels.forEach {
                    if (!BundleCache.exists(it.name, it.version)) {
                        nonexistentBundleList.add(it)
                    }
                }
            } else {
                nonexistentBundleList.addAll(assetModels)
            }

            // Returning here skips both the extraction and the cache refresh.
            if (nonexistentBundleList.isEmpty()) {
                BundleLogger.info("预置包已经全部解压过了")
                return@withContext
            }

            val suc = unzipAssetToFilesDir(DRNBundleManager.context, nonexistentBundleList)
            BundleLogger.info("AssetBundle包， unzipSuccess = $suc")

            // The refresh comes after the extraction tasks finish, because unzipAssetToFilesDir
            // awaits them all first.
            BundleCache.refresh()
        }
    }

    private fun getAssetFileNames(ctx: Context): List<String> {
        val assetManager = ctx.assets
        val fileNames = arrayListOf<String>()
        try {
            val arrs: Array<String>? = assetManager.list("DRNBundles/")
            if (arrs != null) {
                fileNames.addAll(arrs.asList())
            }
        } catch (e: IOException) {
            // A listing failure gives an empty list, so handle then finds nothing to extract.
            e.printStackTrace()
        }

        return fileNames
    }

    /**
     * 使用正则提取出每个预置bundle的信息
     */
    private fun getAssetBundleModels(fileNames: List<String>): List<AssetBundleModel> {
        val assetModels = mutableListOf<AssetBundleModel>()
        for (fileName in fileNames) {
            val re = "(.*)@(.*).zip"
            val p = Pattern.compile(re)
            val m = p.matcher(fileName)
            if (m.find()) {
                val bundleName = m.group(1)
                val version = m.group(2)
                // For example, "@1.0.zip" has an empty name, so it is dropped.
                if (bundleName.isNullOrEmpty() || version.isNullOrEmpty()) {
                    continue
                }

                val assetModel = AssetBundleModel()
                assetModel.name = bundleName
                assetModel.version = version
                assetModel.fileName = fileName
                assetModels.add(assetModel)
            }
        }

        return assetModels
    }

    /**
     * 将这些预置包解压到files目录下
     */
    private suspend fun unzipAssetToFilesDir(
            ctx: Context,
            unloadZips: MutableList<AssetBundleModel>
    ): Boolean {
        // Each handleAssetBundle call returns a Deferred, so every task is launched before
        // awaitAll waits on them together.
        val copyBundleType = ArrayList<Deferred<BundleDownloadResult>>()
        unloadZips.forEach {
            // Each task gets its own AssetBundleModel copy of name, version and fileName instead
            // of the queued instance.
            val model = AssetBundleModel()
            model.name = it.name
            model.version = it.version
            model.fileName = it.fileName
            val unzipTask = BundleDownloadManager.handleAssetBundle(ctx, model)
            copyBundleType.add(unzipTask)
        }

        val result = copyBundleType.awaitAll()
        // The list is never empty here, because handle returns early when nothing is queued.
        val isDownloadSuccess = result.all {
            it.state == BundleDownloadState.Success.code
        }

        BundleLogger.info("asset bundle unzip, isAllDownloadSuccess = $isDownloadSuccess")

        return true
    }
}
