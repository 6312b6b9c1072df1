package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val BASE_URL = "https://config.example/"

    /**
     * Built on first access and then reused, so every caller shares one Retrofit instance and one
     * BundleApi proxy.
     */
    private val bundleServiceLazy: Lazy<BundleApi> = lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }

    val bundleService: BundleApi
        get() = bundleServiceLazy.value
}
