/*
 * Holds the shared constants for the download code: local file names, update hosts and API paths,
 * a log name, error codes, an interval and a resource type tag.
 */
package com.didichuxing.pkg.download.config

/**
 * 公共变量定义
 *
 */
object PkgConstant {
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    /**
     * Hosts hold only scheme and domain, while the API constants below begin with a slash.
     */
    const val UPDATE_HOST = "https://updates.example"
    const val UPDATE_HOST_PRE = "https://updates-pre.example"
    const val UPDATE_HOST_DEBUG = "https://updates-dev.example"
    const val DEBUG_API_URL = "/debug"
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val LOG_NAME = "pkgdownload"
    /**
     * Built from LOG_NAME by a string template, so renaming LOG_NAME also renames this directory.
     */
    const val CACHE_DIR = "$LOG_NAME"
    /**
     * All int error codes are negative and each is distinct, so none collides with zero or another
     * code.
     */
    const val HTTP_ERROR_CODE = -19977
    const val ERROR_HIT_MAGIC_EXCEPTION = -69977
    const val ERROR_HIT_ZIP = -49977
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977
    const val ERROR_HIT_ZIP_NO_LATEST = -59977
    const val ERROR_MERGE_ZIP_CODE = -39978
    const val ERROR_IO_ZIP_CODE = -29977
    const val ERROR_LOCAL_UNMAPPED = -39980
    // 表示sdk没有初始化
    const val ERROR_SDK_INIT_CODE = -79971
    const val ERROR_NOT_INIT_CODE = -79972
    // 合并zip 失败错误码
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    // 操作zip文件失败错误码
    const val ERROR_IO_ZIP = "error_io_zip"
    // unzip 失败错误码
    const val ERROR_UNZIP = -9977
    // 删除合并zip失败
    const val ERROR_DELETE_ZIP = -39979
    const val INTERVAL = 60
    /**
     * 缓存目录
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    /**
     * h5资源类型
     */
    const val H5 = "h5"


}
