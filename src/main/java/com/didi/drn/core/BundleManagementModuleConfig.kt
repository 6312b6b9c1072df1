package com.didi.drn.core

/**
 * The app and user facts that the bundle manager sends with its queries.
 */
class BundleManagementModuleConfig(
    val accessKeyId: Int,
    val appId: String,
    val appVersion: String,
    val cityId: Int,
    val token: String,
    val deviceId: String,
    val userId: String,
    val channel: String,
    val osVersion: String,
    val extraParams: MutableMap<String, Any?> = mutableMapOf()
)
