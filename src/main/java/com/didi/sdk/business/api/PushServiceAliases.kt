package com.didi.sdk.business.api

/** Other names under which the push part reads the business services. */
typealias AccountManager = AccountServiceProvider
/**
 * These are the same types, not wrappers: code under either name shares one implementation.
 */
typealias ActivityService = ActivityStackManager
typealias AppStateService = AppStateServiceProvider
typealias ConfigService = ConfigServiceProvider
typealias PageJumpService = BrowserLauncher
typealias ToggleService = ApolloClient
