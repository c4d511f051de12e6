/*
 * Registers network tag preferences with NetworkKit and starts a background ping. Tag registration
 * runs under a lock on NetworkKit, and each tag is initialized with its own preferences object.
 * The ping runs on the process-wide lifecycle scope on the IO dispatcher, and any exception it
 * throws is logged by the private handler instead of crashing the app.
 */
package com.daldelia.quickdelivery.network

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.network.NetworkKit
import com.daldelia.quickdelivery.network.ping.PingServiceRepository
import com.daldelia.quickdelivery.network.preferences.DebugNetworkTagPreferences
import com.daldelia.quickdelivery.network.preferences.TimeoutNetworkTagPreferences
import com.daldelia.quickdelivery.network.preferences.base.DefaultNetworkTagPreferences
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object QuickDeliveryNetworkKit {
    @JvmStatic
    fun registerNetworkTags() {
        // Locking on NetworkKit keeps these three registrations from interleaving with other code
        // that synchronizes on the same object.
        synchronized(NetworkKit) {
            // Dev-flavor builds get debug preferences for the "QuickDelivery" tag, and every other
            // build gets the defaults.
            NetworkKit.initializeWithTagPreferences((if (HostAppUtils.isDevFlavor()) DebugNetworkTagPreferences() else DefaultNetworkTagPreferences()), "QuickDelivery")
            // The two upload-related tags get separate timeout preferences: 240 here and 60 for
            // ValidateUploadTag.
            NetworkKit.initializeWithTagPreferences(TimeoutNetworkTagPreferences(240), "S3Upload")
            NetworkKit.initializeWithTagPreferences(TimeoutNetworkTagPreferences(60), "ValidateUploadTag")
        }
    }

    @JvmStatic
    fun ping() {
        // The process lifecycle scope is not tied to any single screen, so the ping is not
        // cancelled when one closes.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO + LoggingExceptionHandler()) {
            PingServiceRepository("QuickDelivery").service.ping()
        }
    }

    /**
     * This element is keyed by CoroutineExceptionHandler, so adding it to a context with +
     * installs it as that coroutine's handler.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }
}
