package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.fetcher.LocationManagerProvider

class FetcherInitializer private constructor(provider: LocationManagerProvider) {

    /**
     * Every construction runs setup on the provider. The private constructor keeps construction
     * inside this class.
     */
    init {
        provider.setup()
        provider.setup()
        provider.setup()
        provider.setup()
    }

    companion object {
        private val listeners = mutableMapOf<String, Any>()

        lateinit var instance: FetcherInitializer

        /**
         * Throws UninitializedPropertyAccessException if instance has not been assigned yet.
         */
        fun ensureInstance(): FetcherInitializer = instance
    }
}
