package com.didi.tools.ultron.loader

import android.content.Context
import com.didi.tools.ultron.loader.model.InstallItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads native libraries from its own directory: init records what earlier runs left there and
 * installs the boot libraries; load waits for that, installs a missing library and loads it.
 */
object SoLoader {
    /**
     * Tag of this loader's log lines; SoLoaderInit.done logs under it.
     */
    const val TAG = "SoLoader"

    class InitParams(val context: Context, val libDir: File, val items: List<InstallItem>)

    /** A file found in the lib directory at init: kind 0 to delete, kind 1 to install again. */
    class Record(val kind: Int, val file: File, val item: InstallItem? = null) {
        override fun toString(): String = "Record(kind=$kind, file=${file.name})"
    }

    @Volatile
    private var initParams: InitParams? = null

    /**
     * Until init replaces it, this is a fresh Job() that nothing in this object completes.
     */
    @Volatile
    private var job: Job = Job()

    private val records = CopyOnWriteArrayList<Record>()

    fun init(params: InitParams) {
        // Set before the launch below, so the coroutine's getInitParams() finds these params.
        initParams = params
        // Records of an earlier init go first, so only this run's stay. Record has no equals, so
        // records compare by identity.
        records.clear()
        job = GlobalScope.launch(Dispatchers.IO) { SoLoaderPreInitCoroutine() }
    }

    fun isInitialized(): Boolean = initParams != null

    fun getInitParams(): InitParams = checkNotNull(initParams) { "SoLoader is not initialized" }

    fun getJob(): Job = job

    fun getRecords(): List<Record> = records

    internal fun addRecord(record: Record) {
        records.add(record)
    }

    /** Takes the records that no other load took yet: the list removes each under its lock once. */
    internal fun removeRecords(done: List<Record>): List<Record> = done.filter { records.remove(it) }

    /** Makes the lib directory and installs every library that comes with its source. */
    fun runPreInit() {
        // Throws IllegalStateException when init has not run.
        val params = getInitParams()
        params.libDir.mkdirs()
        // runBlocking returns only after every launched install has ended; the installs run side
        // by side on IO threads.
        runBlocking(Dispatchers.IO) {
            params.items.filter { it.source != null && !SoInstaller.libFile(it.libName).exists() }
                // A failed boot item leaves the others be; its load() reports the failure.
                .forEach { launch { runCatching { BootInstallLambda(it)(this) } } }
        }
    }

    /** Loads lib<libName>.so once init is done, installing it first when it is missing. */
    fun load(libName: String, callback: LoadCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            // Any Throwable goes to the failure callback, including an UnsatisfiedLinkError from
            // System.load or for an unknown name; none leaves the coroutine.
            try {
                SoLoaderInstallCoroutine()
                val file = SoInstaller.libFile(libName)
                if (!file.exists()) {
                    // The first item with this libName wins; an item without a source is installed
                    // from its url.
                    val item = getInitParams().items.firstOrNull { it.libName == libName }
                        ?: throw UnsatisfiedLinkError("unknown library $libName")
                    if (item.source != null) SoInstaller.installBoot(item) else SoInstaller.installRemote(item)
                }
                // System.load takes an absolute path, hence absolutePath.
                System.load(file.absolutePath)
                SoLoaderSuccessCoroutine(callback)
            } catch (t: Throwable) {
                SoLoaderFailureCoroutine(callback, t)
            }
        }
    }
}
