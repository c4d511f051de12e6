package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.fetcher.LocationManagerProvider
import com.zomato.android.locationkit.fetcher.LocationScanner

/**
 * The location kit's singleton: built once from the host's [LocationManagerProvider] and reached
 * through its companion; it owns the main [LocationScanner] that screens register with.
 */
class FetcherInitializer private constructor(provider: LocationManagerProvider) {

    /**
     * The scanner that location screens register their recyclers with; screens unregister them
     * when their owner is destroyed.
     */
    var mainScanner: LocationScanner? = LocationScanner()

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

    companion object FetcherInitializerCompanion {
        private val listeners = mutableMapOf<String, Any>()

        lateinit var instance: FetcherInitializer

        /**
         * Throws UninitializedPropertyAccessException if instance has not been assigned yet.
         */
        fun ensureInstance(): FetcherInitializer = instance

        /**
         * Builds the singleton from the host's provider once; later calls keep the first one.
         */
        fun initialize(provider: LocationManagerProvider): FetcherInitializer {
            if (!::instance.isInitialized) {
                instance = FetcherInitializer(provider)
            }
            return instance
        }

        /**
         * What a read of [instance] before [initialize] comes to: the lateinit failure, thrown.
         */
        fun throwNotInitialized(): Nothing =
            throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }
}
