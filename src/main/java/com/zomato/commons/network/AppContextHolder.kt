package com.zomato.commons.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import android.app.Application
import android.content.Context

/**
 * Holds the application context for the network layer and the helpers that need one without a
 * caller at hand (network state, cache directory). Filled once by initialize; until then it is
 * null.
 */
object AppContextHolder {

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    val context: Context?
        get() = appContext

    @JvmStatic
    fun getInstance(): Context? = appContext

    @JvmStatic
    fun initialize(application: Application) {
        appContext = application.applicationContext
    }

    /**
     * Sets up the context (if not yet done) and registers the network configuration of one more
     * tag, then builds the tag's retrofit clients; a tag that already has a configuration keeps it.
     */
    @JvmStatic
    fun initializeNetwork(application: Application, config: NetworkConfig, tag: String) {
        if (appContext == null) {
            initialize(application)
        }
        if (!NetworkConfigHolder.isInitialized(tag)) {
            config.tag = tag
            NetworkConfigHolder.configs[tag] = config
        }
        RetrofitHelper.initialize(tag)
    }
}
