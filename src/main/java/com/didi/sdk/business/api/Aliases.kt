package com.didi.sdk.business.api

/** Other names under which the business code reads the same store. */
typealias CityHelper = CityInfo
/**
 * These are aliases only: each name is the same type, not a wrapper or a copy.
 */
typealias CityStore = CityInfo
typealias UserInfoStore = UserInfoApi
typealias ContextProvider = AppContextProvider
typealias ActivityMonitor = ActivityStackManager
typealias ContextProviderService = AppContextProvider
typealias AppInfoService = AppInfo
typealias BusinessApi = AppEnvironment
