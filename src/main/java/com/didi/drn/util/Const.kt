/*
 * Shared string constants used as keys and labels for the DRN page and bundle tracking stages and
 * for its routing scheme. The object holds no state or logic, so code that reads these values
 * depends only on the exact text of each one. Several entries have the same text: PAGE_FCP and FCP
 * are both "FCP", and BUNDLE_FETCH_BIZ and BUNDLE_DOWNLOAD_BIZ are both "Biz Bundle 下载", so any
 * comparison on the value cannot tell such a pair apart.
 */
package com.didi.drn.util

object Const {
    const val CONST_IS_FATAL = "isFatal"
    const val CONST_BASE_BUNDLE_NAME = "drn-base"

    /**
     * Paired start and end keys mark stage boundaries. Keep the text of each pair distinct,
     * because changing one side changes which stage a recorded value belongs to.
     */
    const val PAGE_FCP = "FCP"
    const val BUNDLE_DOWNLOAD_BASE = "Base Bundle 下载"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_FINISH = "renderFinish"
    const val BUNDLE_FETCH_BIZ = "Biz Bundle 下载"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val RENDER_START = "renderStart"
    const val GET_ENGINE_END = "getEngineEnd"
    const val GET_ENGINE_START = "getEngineStart"
    const val FCP = "FCP"
    const val OPEN_PAGE_START = "openPageStart"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    const val BUNDLE_LOAD_BASE = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ = "Biz Bundle 加载"
    const val BUNDLE_DOWNLOAD_BIZ = "Biz Bundle 下载"

    /**
     * The snake_case names sit beside the display labels above, with one name for each bundle
     * stage and a separate pair for page quit.
     */
    const val BUNDLE_FETCH_BIZ_NAME = "drn_bundle_fetch_biz"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "drn_bundle_download_base"
    const val BUNDLE_LOAD_BIZ_NAME = "drn_bundle_load_biz"
    const val BUNDLE_LOAD_BASE_NAME = "drn_bundle_load_base"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "drn_bundle_download_biz"
    const val PAGE_VIEW_NAME = "页面访问"

    const val PAGE_FCP_NAME = "page_fcp"

    const val PAGE_QUIT_NAME = "页面退出"
    const val PAGE_QUIT = "drn_page_quit"

    const val PAGE_VIEW = "pageView"
    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"
    const val TRACK_END = "end"

    /**
     * These are the scheme, host and path values for the routing URI, and SCHEME_DRN_FRAGMENT_PATH
     * is a second path under the same host.
     */
    const val SCHEME_DRN_HOST = "router"
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
}
