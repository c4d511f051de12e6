/*
 * Keeps one NetworkConfig per tag in a shared map, along with the logger set by initialize, and
 * serves configs and headers by tag. A lookup of an unregistered tag reports the failure through
 * the logger and Jumbo before it fails.
 */
package com.zomato.commons.network

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.commons.common.NetworkLogger
import com.zomato.commons.network.metrics.interfaces.MetricsEventListener
import com.zomato.commons.network.retrofit.RetrofitHelper

class NetworkConfigHolder {
    companion object {
        var communicator: NetworkLogger?=null
            private set
        var metricsTracker: MetricsEventListener?=null
            private set

        /**
         * The base URL of the tag, as its callers read it (they append their endpoint paths).
         * Throws if the tag is not initialized, through getConfig.
         */
        fun getTag(tag: String): String? = getConfig(tag).baseUrl

        /**
         * Readers look configs up by tag; getTags lists the keys in HashMap order, which is
         * unspecified.
         */
        val configs = HashMap<String, NetworkConfig>()

        fun getTags(): ArrayList<String> {
            val list = ArrayList<String>()
            configs.forEach { list.add(it.key) }
            return list
        }

        fun getConfig(tag: String): NetworkConfig {
            val initialized = isInitialized(tag)
            // toJson here reaches getGson, which checks isInitialized before it calls getConfig,
            // so the report does not come back into this method.
            if (!initialized) {
                val exception: Throwable =
                    RetrofitHelper.TagInitializeException("$tag has not been initialized")
                // setSessionId is called with the thread name, then with the registered tags as
                // JSON, or with an empty string if serialization returns null.
                communicator?.setSessionId(Thread.currentThread().name)
                communicator?.setSessionId(BaseGsonParser.toJson(getTags(),tag) ?: "")
                communicator?.logException(exception)
                Jumbo.trackRecord(
                    AnalyticsEvent2.builder()
                        .setEventName("TagInitializeException")
                        .setVar1(BaseGsonParser.toJson(getTags(),tag))
                        .build()
                )
                communicator?.flush()
            }
            // After the report, a missing tag still makes !! throw NullPointerException; with no
            // communicator, only the Jumbo record is written.
            return configs[tag]!!
        }

        fun getCustomHeaders(tag: String): HashMap<String?, String?> {
            // The headers are copied into a new map, so callers may change it without touching the
            // config; a null or empty map gives an empty result.
            val customHeadersMap = HashMap<String?, String?>()
            getConfig(tag).customHeaders?.let { map ->
                map.takeIf { it.isNotEmpty() }?.let { customHeadersMap.putAll(it) }
            }

            if (getConfig(tag).isCustomHeaderTrackingEnabled) {
                // The flag is read, but nothing is tracked here
            }
            return customHeadersMap
        }

        fun isInitialized(tag: String) = configs.containsKey(tag)

        /**
         * Until this runs, communicator is null and getConfig's error path writes only the Jumbo
         * record; the same logger also becomes the listener of NetworkClientFactory and
         * NetworkSettings.
         */
        fun initialize(communicatorImpl: NetworkLogger?) {
            if (communicatorImpl == null) {
                throw RuntimeException("Communicator has not been initialized")
            }
            communicator = communicatorImpl
            metricsTracker = communicatorImpl.getMetrics()
            NetworkClientFactory.listener = communicatorImpl
            NetworkSettings.listener = communicatorImpl
            try {
                val packageName = AppContextHolder.context!!.packageName
                if (packageName != null) {
                    AppContextHolder.context!!.packageManager
                        ?.getInstallerPackageName(packageName)
                }
            } catch (e: Exception) {
                communicator?.logException(e)
            }
            // AppContextHolder.context must be set beforehand: only NameNotFoundException is
            // caught here, so a null context throws out of this method.
            try {
                val packageName = AppContextHolder.context!!.packageName
                if (packageName != null) {
                    val pInfo: PackageInfo? = AppContextHolder.context!!
                        .packageManager
                        ?.getPackageInfo(packageName, 0)
                    // If no PackageInfo comes back, counter keeps its earlier value.
                    NetworkSettings.counter =
                        pInfo?.versionCode ?: NetworkSettings.counter
                }
            } catch (e: PackageManager.NameNotFoundException) {
                communicator?.logException(e)
            }
        }
    }
}
