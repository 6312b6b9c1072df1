/*
 * Builds an ExecutorConfig from one of three sources: fixed defaults, a remote experiment toggle,
 * or a private SharedPreferences file. saveConfig2Sp reads the toggle-based config and stores it
 * in the file, and getConfigFromSp rebuilds a config from that file later. Every path uses the
 * same fallback values (-1, 128, 128, 15000, false, -1, -1, -1). A missed experiment, a missing
 * key or a caught exception therefore yields the defaults.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.the_one_executors.util.LogUtil
import com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2

internal object ConfigManager {

    /**
     * The file keys below differ from the toggle parameter names (for example "io_max_size" versus
     * "ioMaxSize"), so each side must keep its own set.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    fun getDefaultConfig(): ExecutorConfig {
        // Arguments are positional and must follow the ExecutorConfig constructor order, which the
        // two builders below repeat.
        return ExecutorConfig(
            -1,
            128,
            128,
            15000L,
            false,
            -1,
            -1,
            -1
        )
    }

    /**
     * 获取Apollo的配置
     */
    fun getConfigFromApollo(): ExecutorConfig {
        try {
            val toggle =
                hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("the_one_executors_config")
            if (toggle.hundredseventysevennnzkkf()) {//是否命中实验
                val block = toggle.hundredseventysevenjmdkpmqpn()//获取实验内容
                // Each read passes the same fallback as getDefaultConfig, so an absent parameter
                // yields the default value.
                val cpuCoreOpt = block.hundredseventysevenikpsbxm("cpuCoreOpt", -1)
                val ioMaxSize = block.hundredseventysevenikpsbxm("ioMaxSize", 128)
                val cpuCacheSize = block.hundredseventysevenikpsbxm("cpuCacheSize", 128)
                val keepAliveTime = block.hundredseventysevenikpsbxm("keepAliveTime", 15000L)
                // Trace arrives as a number: any nonzero value, such as 2, means true, while 0 or
                // an absent value means false.
                val trace = block.hundredseventysevenikpsbxm("trace", 0) != 0
                val cpuPriority = block.hundredseventysevenikpsbxm("cpuPriority", -1)
                val ioPriority = block.hundredseventysevenikpsbxm("ioPriority", -1)
                val strategy = block.hundredseventysevenikpsbxm("strategy", -1)
                return ExecutorConfig(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace,
                    cpuPriority,
                    ioPriority,
                    strategy
                )
            } else {
                return getDefaultConfig()
            }
        } catch (e: Exception) {
            // Any exception from the toggle lookup is logged and replaced by the defaults, so
            // callers get a config instead of an error.
            LogUtil.error("Apollo getConfig error: ${e.message}")
            return getDefaultConfig()
        }
    }

    fun saveConfig2Sp(context: Context) {
        val config = getConfigFromApollo()
        LogUtil.info("save to sp : $config")
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            .edit().apply {
                putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
                putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
                putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
                putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
                putBoolean(KEY_TRACE, config.trace)
                putInt(KEY_CPU_P, config.cpuPriority)
                putInt(KEY_IO_P, config.ioPriority)
                putInt(KEY_STRATEGY, config.strategy)
                // apply() updates the in-memory preferences at once and writes the file in the
                // background, with no success result.
                apply()
            }
    }

    fun getConfigFromSp(context: Context): ExecutorConfig {
        return try {
            // Keys that were never saved read back as their defaults, so before the first save
            // this returns the same values as getDefaultConfig.
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).run {
                val cpuCoreOpt = getInt(KEY_CPU_CORE_OPT, -1)
                val ioMaxSize = getInt(KEY_IO_MAX_SIZE, 128)
                val cpuCacheSize = getInt(KEY_CPU_CACHE_SIZE, 128)
                val keepAliveTime =
                    getLong(KEY_KEEP_ALIVE_TIME, 15000L)
                val trace = getBoolean(KEY_TRACE, false)
                val cpu_priority = getInt(KEY_CPU_P, -1)
                val io_priority = getInt(KEY_IO_P, -1)
                val strategy = getInt(KEY_STRATEGY, -1)
                ExecutorConfig(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace,
                    cpu_priority,
                    io_priority,
                    strategy
                ).also {
                    LogUtil.info("readFromSp: $it")
                }
            }
        } catch (e: Exception) {
            // This is reached, for example, when a key holds a value of another type and the typed
            // getter throws ClassCastException.
            LogUtil.error("getConfigSP failed ${e.message}")
            getDefaultConfig()
        }
    }
}
