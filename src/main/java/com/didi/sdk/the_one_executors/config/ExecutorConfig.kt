package com.didi.sdk.the_one_executors.config

/** The executor core's settings, from the remote toggle or the saved copy. */
internal data class ExecutorConfig(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
