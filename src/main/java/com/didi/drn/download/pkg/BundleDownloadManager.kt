/*
 * Runs bundle packages through ordered processing chains on the IO dispatcher, and also offers a
 * blocking HTTP file fetch. Each entry point builds a new chain, fills a ChainRequest with the
 * context and a DownloadModel, and returns the chain's result as a Deferred. Remote bundles go
 * through download, MD5 check, decrypt and unzip in that order; asset bundles go through asset
 * decrypt and unzip only.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.base.DownloadChainBuilder
import com.didi.drn.download.pkg.base.IBundleDownloadChain
import com.didi.drn.download.pkg.impl.AssetFileDecryptChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.DownloadChain
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.BundleUtils
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.exceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object BundleDownloadManager {

    /**
     * 获取bundle包路径
     */
    fun getDRNBundlesPath(context: Context): String {
        return BundleUtils.getDRNBundlesPath(context)
    }

    /**
     * 下载bundle包
     */
    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> {
        // GlobalScope ties the work to no caller lifecycle, so the returned Deferred is the only
        // handle for awaiting or cancelling it.
        return GlobalScope.async(Dispatchers.IO + exceptionHandler) {
            //创建工作链
            val downloadChain: IBundleDownloadChain = DownloadChainBuilder()
                .addChain(DownloadChain())
                .addChain(CheckMD5Chain())
                .addChain(DecryptChain())
                .addChain(UnzipChain())
                .build()

            //生产请求,开始处理工作链
            downloadChain.handle(ChainRequest().apply {
                // The chain steps are built without arguments, so they get the context and model
                // only from this request.
                this.context = context
                this.downloadModel = downloadModel
            })
        }
    }

    /**
     * 处理asset内置bundle包
     */
    fun handleAssetBundle(
        context: Context,
        assetBundleModel: AssetBundleModel
    ): Deferred<BundleDownloadResult> {
        // Asset bundles skip download and MD5 check; the asset decrypt step feeds UnzipChain
        // directly.
        return GlobalScope.async(Dispatchers.IO + exceptionHandler) {
            //创建工作链
            val downloadChain: IBundleDownloadChain = DownloadChainBuilder()
                .addChain(AssetFileDecryptChain())
                .addChain(UnzipChain())
                .build()

            //生产请求,开始处理工作链
            downloadChain.handle(ChainRequest().apply {
                this.context = context
                this.isAssetBundle = true
                // Only the asset path sets zipName, taking it from the asset's file name; the
                // download path leaves it unset.
                this.zipName = assetBundleModel.fileName
                // A DownloadModel is synthesized from the asset model so the chain reads name and
                // version the same way for both entry points.
                this.downloadModel = DownloadModel().apply {
                    this.name = assetBundleModel.name
                    this.version = assetBundleModel.version
                }
            })
        }
    }

    /**
     * Fetches url into <dir>/<fileName>; false on any failure.
     */
    fun downloadFile(url: String, dir: String, fileName: String): Boolean {
        return try {
            val request = Request.Builder().url(url).build()
            // execute() blocks the calling thread, and use closes the response on every exit,
            // including the early return below.
            sHttpClient.newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    DownloadLog.error("download failed, code = ${response.code()}, url = $url")
                    // Because use is inline, this return leaves downloadFile itself, not just the
                    // lambda.
                    return false
                }
                // Creates or overwrites dir/fileName; if dir does not exist, outputStream throws
                // and the catch returns false.
                File(dir, fileName).outputStream().use { body.byteStream().copyTo(it) }
            }
            true
        } catch (e: Exception) {
            DownloadLog.error("download failed, $e, url = $url")
            false
        }
    }

    /**
     * Created on the first downloadFile call and then reused by all later calls.
     */
    private val sHttpClient by lazy { OkHttpClient() }
}
