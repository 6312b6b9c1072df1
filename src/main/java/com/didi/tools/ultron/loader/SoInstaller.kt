package com.didi.tools.ultron.loader

import android.content.Context
import android.os.Build
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didi.tools.ultron.loader.download.SoDownloadWorker
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.InstallItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Installs native libraries into the lib directory of [SoLoader]: from a zip or APK, or from a zip
 * downloaded through WorkManager.
 */
object SoInstaller {

    /**
     * Set by init; installRemote throws if init has not run.
     */
    lateinit var workManager: WorkManager

    /** Sets up downloads; networkCheckUrl is what proves a network works when Android doubts it. */
    fun init(context: Context, networkCheckUrl: String) {
        workManager = WorkManager.getInstance(context)
        WorkManagerWorkaround.init(context, workManager, networkCheckUrl)
    }

    /**
     * Example: "foo" gives "libfoo.so".
     */
    fun fileName(libName: String): String = "lib$libName.so"

    fun libFile(libName: String): File = File(SoLoader.getInitParams().libDir, fileName(libName))

    /** Extracts the library for the most preferred ABI of this device from the item's source. */
    fun installBoot(item: InstallItem) {
        // A null source fails at once with IllegalArgumentException.
        val source = item.source ?: throw IllegalArgumentException("$item has no source")
        // SUPPORTED_ABIS lists the most preferred ABI first, so the lowest index is the best
        // match.
        val abis = Build.SUPPORTED_ABIS
        val matcher = SupportedAbiMatcher(abis)
        // Picks this library's entry for the most preferred ABI; if none matches, it throws
        // UnsatisfiedLinkError.
        ZipFile(source).use { zip ->
            val entryName = zip.entries().asSequence()
                .filter(LibEntryFilter)
                .map(EntryNameMapper)
                .filter { it.endsWith("/" + fileName(item.libName)) }
                .mapNotNull { name -> matcher(name)?.let { abi -> name to abis.indexOf(abi) } }
                .minByOrNull { it.second }?.first
                ?: throw UnsatisfiedLinkError("no ${fileName(item.libName)} for ${abis.joinToString()} in $source")
            val target = libFile(item.libName)
            // Extracted to .tmp and renamed, so the target only ever holds a whole file.
            val temp = File(target.path + ".tmp")
            zip.getInputStream(zip.getEntry(entryName)).use { input -> temp.outputStream().use { input.copyTo(it) } }
            if (!temp.renameTo(target)) {
                throw IOException("can't install $target")
            }
        }
    }

    /** Downloads the item's zip (one unique work per library), then installs from it. */
    suspend fun installRemote(item: InstallItem) {
        val zip = File(SoLoader.getInitParams().libDir, item.libName + ".zip")
        val workName = "so_download_${item.libName}"
        val request = OneTimeWorkRequest.Builder(SoDownloadWorker::class.java)
            .setInputData(Data.Builder().putString(SoDownloadWorker.KEY_URL, item.url)
                .putString(SoDownloadWorker.KEY_PATH, zip.path).build())
            .build()
        // KEEP means a download already queued or running for this library is not started again.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
        WorkManagerWorkaround.downloadIfNeed(listOf(FileDownloader.TaskInfo(item.url, zip)))
        // Waits on the main dispatcher for the named work; a failed result throws here, before
        // anything is installed.
        withContext(Dispatchers.Main) { WorkInfoAwaitLambda(workName)(this) }.getOrThrow()
        // Installs from the downloaded zip as if it were a local source.
        installBoot(InstallItem(item.libName, zip))
        // Deleted only after a successful install; if anything above throws, the zip is left in
        // place.
        zip.delete()
    }
}
