package com.didi.drn.core

/**
 * The app and user facts that the bundle manager sends with its queries; the app version, token
 * and user id are asked for anew on each read, so a later sign-in counts.
 */
class BundleManagementModuleConfig(
    val accessKeyId: Int,
    val appId: String,
    private val appVersionOf: () -> String,
    val cityId: Int,
    private val tokenOf: () -> String,
    val deviceId: String,
    private val userIdOf: () -> String,
    val channel: String,
    val osVersion: String,
    val extraParams: MutableMap<String, Any?> = mutableMapOf()
) {
    /**
     * These are getters, not stored values: each read calls the supplier again, so two reads may
     * differ.
     */
    val appVersion: String get() = appVersionOf()
    val token: String get() = tokenOf()
    val userId: String get() = userIdOf()
}
