package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val BASE_URL = "https://config.example/"

    /** The bundle server: BASE_URL unless a setting points it elsewhere; a new value rebuilds the proxy. */
    @Volatile
    var baseUrl: String = BASE_URL
        set(value) {
            field = value
            bundleServiceLazy = lazy { create() }
        }

    /**
     * Built on first access and then reused, so every caller shares one Retrofit instance and one
     * BundleApi proxy.
     */
    @Volatile
    private var bundleServiceLazy: Lazy<BundleApi> = lazy { create() }

    private fun create(): BundleApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)

    val bundleService: BundleApi
        get() = bundleServiceLazy.value
}
