/*
 * Groups string constants for DRN routing: parameter keys, a default container class name,
 * instance config keys, and scheme host and path values.
 */
package com.didi.drn.router.adapter

object Const {
    const val DRN = "drn"

    // ====== DRN Common Params 请勿随意调整===================
    const val DRN_PAGE_PARAM = "drnPage"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_DEV_PATH = "dev"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"

    /**
     * Fully qualified class name kept as a plain string, not a class reference.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"

    // ====== DRN Instance Params 请勿随意调整===================
    /// DRN的实例配置params
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    /// DRN的生命周期delegate
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

    // ====== Scheme Config===================================
    const val SCHEME_DRN_HOST = "router"
    /**
     * Includes the leading slash, unlike the host value above.
     */
    const val SCHEME_DRN_PATH = "/page"
}
