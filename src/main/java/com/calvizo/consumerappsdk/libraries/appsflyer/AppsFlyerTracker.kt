package com.calvizo.consumerappsdk.libraries.appsflyer

import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.calvizo.consumerappsdk.R
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils

object AppsFlyerTracker {

    /**
     * Returns false when resources are unavailable or the uri is null; otherwise true only if the
     * uri host is one of the configured app link hosts.
     */
    fun isAppLinkHost(uri: Uri?): Boolean {
        return ResourceUtils.getContext()?.resources?.let { resources ->
            uri?.let { resources.getStringArray(R.array.appsflyer_app_links_hosts).contains(it.host) }
        } ?: false
    }

    /**
     * Stops then starts the SDK in that order; does nothing when appsFlyerLib was never assigned.
     */
    fun restart() {
        appsFlyerLib?.let { it.stop(false, context) }
        appsFlyerLib?.let { it.start(context) }
    }

    fun logEvent (
        eventName: String,
        map: Map<String, Any?>?,
    ) {
        // Calls are serialized on this object, and events are dropped while appsFlyerLib is null.
        synchronized(this) { appsFlyerLib?.logEvent(context, eventName, map ) }
    }

    var appsFlyerLib: AppsFlyerLib? = null

    /** Keeps the SDK instance that the later calls of this tracker go through. */
    fun setInstance(instance: AppsFlyerLib?) {
        appsFlyerLib = instance
    }

    /**
     * Initialises the SDK with the app's dev key and the optional conversion listener; the caller
     * then starts it ([restart]) or keeps it stopped ([stopTracking]). Does nothing when no
     * instance was set.
     */
    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?) {
        appsFlyerLib?.init(devKey, conversionListener, context)
    }

    /** Ties the SDK's events to the signed-in user; a null id clears it. */
    fun setCustomUserId(userId: String?) {
        appsFlyerLib?.setCustomerUserId(userId)
    }

    /** Stops (true) or resumes (false) the SDK's tracking. */
    fun stopTracking(shouldStop: Boolean) {
        appsFlyerLib?.stop(shouldStop, context)
    }

    /** Turns on the SDK's debug logging. */
    fun enableDebugLogs() {
        appsFlyerLib?.setDebugLog(true)
    }

    /** The id that AppsFlyer gives this install, or null when no instance was set. */
    fun getAppsFlyerId(): String? = appsFlyerLib?.getAppsFlyerUID(context)

    val context: Context by lazy { DeviceDetails.applicationContext }

}
