/*
 * Sets up and hands out Retrofit services for the app. initialize must run first to store the
 * application and preferences. initializeWithTagPreferences then builds a NetworkConfig per tag:
 * its first call does the shared one-time setup, and later calls only register that tag's network.
 * createService picks the third-party or normal client service for a tag.
 */
package com.calvizo.network

import android.app.Application
import com.calvizo.network.preferences.NetworkKitLogger
import com.calvizo.network.preferences.NetworkPreferences
import com.daldelia.quickdelivery.network.preferences.base.DefaultNetworkTagPreferences
import com.daldelia.quickdelivery.network.preferences.base.NetworkPreferencesImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import timber.log.Timber

object NetworkKit {

    private lateinit var application: Application
    lateinit var networkKitPreferences: NetworkPreferencesImpl
    var defaultTag: String? = null
    /**
     * Set once the first initializeWithTagPreferences finishes its one-time setup. It is never
     * reset, so later tags skip that branch.
     */
    private var initialized = false

    /**
     * Creates a service instance for the given class.
     *
     * @param serviceClass a retrofit interface
     * @param clientType "third_party" uses the third-party client, any other value the normal client
     */
    fun <T> createService(serviceClass: Class<T>, tag: String, clientType: String): T {
        // Only checks that initialize ran, not that the tag went through
        // initializeWithTagPreferences.
        if (!this::application.isInitialized)
            throw IllegalStateException("Network Kit is not initialized")

        return if (clientType == "third_party") {
            RetrofitHelper.createThirdPartyService(serviceClass, tag)
        } else {
            RetrofitHelper.createNormalClientService(serviceClass, tag)
        }
    }

    fun initialize(application: Application, networkKitPreferences: NetworkPreferencesImpl) {
        // A repeat call is only logged at debug level, and it still overwrites the stored
        // application, preferences and default tag.
        if (this::application.isInitialized) {
            Timber.d(IllegalStateException("Network Kit is already initialized"))
        }

        this.application = application
        this.networkKitPreferences = networkKitPreferences
        defaultTag = "QuickDelivery"

        // Evaluating the bare object reference loads NetworkClientFactory, so its initializer runs
        // now.
        NetworkClientFactory
    }

    internal fun initializeWithTagPreferences(networkTagPreferences: DefaultNetworkTagPreferences, tag: String) {
        if (!this::application.isInitialized)
            throw IllegalStateException("Network Kit is not initialized")

        val networkPreferences = NetworkPreferences(networkKitPreferences, networkTagPreferences)
        val config = NetworkConfig(networkPreferences)

        // After the first tag, only AppContextHolder.initializeNetwork registers the new tag's
        // config.
        if (initialized) {
            AppContextHolder.initializeNetwork(application, config, tag)
        } else {
            AppContextHolder.initialize(application)
            ResourceUtils.initialize(application)
            val logger = NetworkKitLogger(networkKitPreferences)

            if (!NetworkConfigHolder.isInitialized(tag)) {
                NetworkConfigHolder.initialize(logger)
                // The config is stored only when the tag has none yet, so an existing entry for
                // the tag is kept.
                if (!NetworkConfigHolder.configs.containsKey(tag)) {
                    NetworkConfigHolder.configs[tag] = config
                }
            }
            NetworkClientFactory.sslData = null
            PinningHelper.setTagPinningEnabled(tag, false)
            RetrofitHelper.initialize(tag)
            initialized = true
        }
    }

}
