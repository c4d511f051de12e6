package com.calvizo.consumerappsdk.libraries.appsflyer

import android.content.Context
import android.net.Uri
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
        return ResourceUtils.getResources()?.let { resources ->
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
        map: Map<String, Any>?,
    ) {
        // Calls are serialized on this object, and events are dropped while appsFlyerLib is null.
        synchronized(this) { appsFlyerLib?.logEvent(context, eventName, map ) }
    }

    var appsFlyerLib: AppsFlyerLib? = null

    val context: Context by lazy { DeviceDetails.applicationContext }

}
