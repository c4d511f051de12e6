/*
 * Loads the analytics config from the local preferences database or from the network through
 * ConfigCall, and publishes it into AnalyticsManager. retrieveAnalyticsConfig compares the cache's
 * stored timestamp with AnalyticsState.cacheExpiryMillis. It serves a fresh cache directly and
 * downloads when the cache is missing or expired. retrieveAnalyticsConfigFromCache only seeds
 * initialConfig while no config is in force. Both run on Dispatchers.IO in the process lifecycle
 * scope and cast AnalyticsState.callback to QuickDeliveryLib, so that callback must be set to one
 * before either is called.
 */
package com.daldelia.blinkitanalytics.networking

import androidx.camera.camera2.internal.AeroBarAnalyticsThemeRunnable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsCallback
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object AnalyticsConfigFetcher {

    /**
     * Set on the calling thread before the launch, so a second call that arrives before the
     * coroutine starts is turned away. It is cleared when the coroutine ends or by the exception
     * handler.
     */
    @Volatile
    private var isRetrieving: Boolean = false

    /**
     * Registered under the CoroutineExceptionHandler key so the launched coroutines treat it as
     * their exception handler.
     */
    private val exceptionHandler = FetchExceptionHandler(CoroutineExceptionHandler)

    private class FetchExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        // Without this reset, one failed fetch would leave isRetrieving true and block every later
        // retrieveAnalyticsConfig call.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            isRetrieving = false
            Timber.d(exception)
        }
    }

    /**
     * A null response changes nothing here: the timestamp, the cache and any initialConfig stay as
     * they were.
     */
    private suspend fun downloadAndUpdateConfig() {
        val quickDeliveryLib = AnalyticsState.callback as QuickDeliveryLib
        val response = ConfigCall.fetchAnalyticsConfig()
        if (response != null) {
            // Stamping the time here makes the cache count as fresh for the next
            // cacheExpiryMillis.
            quickDeliveryLib.getSharedPreferences().putLong(
                System.currentTimeMillis(), "analyticsConfigLastUpdatedTimestamp"
            )
            AnalyticsManager.analyticsConfig = response
            AnalyticsManager.initialConfig = null
            // Events held while no config was in force go out now, after the adds queued before.
            AnalyticsManager.executorLazy.value.execute(AeroBarAnalyticsThemeRunnable(9))
            // This task reads analyticsConfig when it runs on the executor, not when it is queued.
            AnalyticsManager.executorLazy.value.execute(Runnable {
                AnalyticsState.callback
                    ?.onAnalyticsConfigUpdated(AnalyticsManager.analyticsConfig)
            })
            // Persisted so that the next retrieve can serve this config from the cache until it
            // expires.
            quickDeliveryLib.getPreferencesDatabase().saveObject("analytics_config", response)
        }
    }

    /*
        this function is responsible for updating config details if either of these conditions are satisfied

        1. if the cache doesn't exist
        2. cache expiry time has expired
    */
    @JvmStatic
    @Synchronized
    fun retrieveAnalyticsConfig() {
        // The check and the set happen inside @Synchronized, so two concurrent callers cannot both
        // launch a fetch.
        if (!isRetrieving) {
            isRetrieving = true
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                isRetrieving = true
                val quickDeliveryLib = AnalyticsState.callback as QuickDeliveryLib
                val response = quickDeliveryLib.getPreferencesDatabase()
                    .getObject<AnalyticsConfig>("analytics_config")
                if (response != null) {
                    val now = System.currentTimeMillis()
                    val lastUpdatedTimestamp = quickDeliveryLib.getSharedPreferences()
                        .getLong("analyticsConfigLastUpdatedTimestamp", 0L)
                    val cacheExpiryMillis = AnalyticsState.cacheExpiryMillis
                    // Example: with a last update at 1,000,000 and an expiry of 600,000, the cache
                    // is used until 1,600,000 and downloaded from then on. A missing timestamp
                    // reads as 0, which counts as expired.
                    if (now >= lastUpdatedTimestamp + cacheExpiryMillis) {
                        // A stale cache stands in as initialConfig during the download, but only
                        // if nothing is loaded yet.
                        if (AnalyticsManager.analyticsConfig == null) {
                            AnalyticsManager.initialConfig = response
                        }
                        downloadAndUpdateConfig()
                    } else {
                        // A fresh cache is published the same way as a download, but without
                        // restamping or re-saving.
                        AnalyticsManager.analyticsConfig = response
                        AnalyticsManager.initialConfig = null
                        AnalyticsManager.executorLazy.value.execute(AeroBarAnalyticsThemeRunnable(9))
                        AnalyticsManager.executorLazy.value.execute(Runnable {
                            AnalyticsState.callback
                                ?.onAnalyticsConfigUpdated(AnalyticsManager.analyticsConfig)
                        })
                    }
                } else {
                    downloadAndUpdateConfig()
                }
                // This line is skipped when an exception is thrown; the handler clears the flag
                // instead.
                isRetrieving = false
            }
        }
    }

    /*
       this function is used to populate analytics config variable before network call
    */
    @JvmStatic
    fun retrieveAnalyticsConfigFromCache() {
        // This neither checks nor sets isRetrieving, so it can run alongside
        // retrieveAnalyticsConfig.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            val quickDeliveryLib = AnalyticsState.callback as QuickDeliveryLib
            val response = quickDeliveryLib.getPreferencesDatabase()
                .getObject<AnalyticsConfig>("analytics_config")
                ?: return@launch
            // The check keeps this from replacing a config already in force.
            if (AnalyticsManager.analyticsConfig == null) {
                AnalyticsManager.initialConfig = response
            }
        }
    }
}
