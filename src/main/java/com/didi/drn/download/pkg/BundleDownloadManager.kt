package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.chain.Chain
import com.didi.drn.download.pkg.chain.ChainBuilder
import com.didi.drn.download.pkg.impl.AssetCopyChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.DownloadChain
import com.didi.drn.download.pkg.impl.ExtractChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.BundleUtils
import com.didi.drn.download.pkg.utils.DownloadUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Singleton entry point; each call builds a fresh chain, so no chain state is shared between
 * concurrent bundle jobs.
 */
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
        // Runs on GlobalScope, so the job is not cancelled with any caller's lifecycle; only the
        // returned Deferred can cancel or await it.
        return GlobalScope.async(Dispatchers.IO + DownloadUtils.downloadContext()) {
            //创建工作链
            val downloadChain: Chain = ChainBuilder()
                .add(DownloadChain())
                .add(CheckMD5Chain())
                .add(DecryptChain())
                .add(ExtractChain())
                .build()

            //生产请求,开始处理工作链
            downloadChain.process(ChainRequest().apply {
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
        // Asset bundles skip download, MD5 check and decryption; the copy step feeds ExtractChain
        // directly.
        return GlobalScope.async(Dispatchers.IO + DownloadUtils.downloadContext()) {
            //创建工作链
            val downloadChain: Chain = ChainBuilder()
                .add(AssetCopyChain())
                .add(ExtractChain())
                .build()

            //生产请求,开始处理工作链
            downloadChain.process(ChainRequest().apply {
                this.context = context
                // Marks the request so shared steps such as ExtractChain can tell an asset copy
                // from a network download.
                this.isAssetBundle = true
                this.bundleName =  assetBundleModel.bundleName
                // A DownloadModel is synthesized from the asset model so the chain reads url and
                // md5 the same way for both entry points.
                this.downloadModel = DownloadModel().apply {
                    this.url = assetBundleModel.url
                    this.md5 = assetBundleModel.md5
                }
            })
        }
    }
}
