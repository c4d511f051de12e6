/*
 * Supplies the network layer's configuration: fixed SDK and host-app headers, query parameters
 * describing the device, its location and installed companion apps, an interceptor list, and a
 * logging interceptor for dev builds only. Values are read from QuickDeliveryLib's callbacks,
 * HostAppUtils, DeviceDetails, DroidDex and the preference stores each time a getter runs, because
 * the class keeps no state except the context. Optional query values are added only when present,
 * so the set of keys can differ between calls.
 */
package com.daldelia.quickdelivery.network.preferences.base

import android.content.Context
import com.calvizo.bistro.BuildConfig
import com.calvizo.bistro.constants.flavor.AppFlavor
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.network.constants.BuildInfo
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.extensions.getDisplayMetrics
import com.calvizo.droiddex.DroidDex
import com.calvizo.network.preferences.interfaces.NetworkConfig
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.network.authenticator.NetworkAccessTokenInterceptor
import com.daldelia.quickdelivery.network.interceptor.InstantCartInterceptor
import com.daldelia.quickdelivery.network.interceptor.ResponseCachingInterceptor
import com.zomato.commons.helpers.ResourceUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import timber.log.Timber

class NetworkPreferencesImpl(private val context: Context) : NetworkConfig {
    override fun getHeaders(): Map<String, String> {
        return buildMap {
            val networkCallback = QuickDeliveryLib.quickDeliverySDKCallback.getApiCallback()
            // The keys here do not overlap with the flavor map added afterwards, so putAll order
            // does not change any value.
            putAll(mapOf("app_client" to networkCallback.appName,
                "app_api_version" to BuildInfo.SDK_VERSION,
                "auth_key" to HostAppUtils.hostAppConstants.authKey,
                "rn_bundle_version" to networkCallback.bundleVersion,
                "qd_sdk_request" to "true",
                "qd_sdk_version" to "1",
                "version_name" to HostAppUtils.getVersionName(),
                "app_version" to HostAppUtils.getApiVersionCode().toString(),
                "host_app" to HostAppUtils.getAppType().type)
            )
            val r8Map = buildMap<String, String> {
                // first throws if no AppFlavor entry matches the build flavor, so a new flavor
                // needs an entry or getHeaders fails.
                val flavor = AppFlavor.entries.first { it.flavor == BuildConfig.FLAVOR }
                // app_flavor is added only for flavors marked shouldSendInHeaders; other flavors
                // omit the key entirely.
                flavor.takeIf {
                    it.shouldSendInHeaders
                }?.run {
                    put("app_flavor", flavor.flavor)
                }
                put("x-api-key", "")
            }
            putAll(r8Map)
        }
    }

    override fun getQueryParams(): Map<String, String> {
        return buildMap {
            // The screen density value is computed once and reused for the when branches below.
            val screenDensity = DeviceDetails.getScreenDensity(context)
            // lat and lon are always present, because getLocationOrDefault falls back when there
            // is no location, while the current location keys below appear only when a location is
            // known.
            putAll(mapOf("screen_density" to when {
                    screenDensity <= 480 -> ""
                    screenDensity <= 580 -> ""
                    screenDensity <= 650 -> ""
                    screenDensity <= 700 -> ""
                    screenDensity <= 750 -> ""
                    screenDensity <= 800 -> ""
                    screenDensity <= 920 -> ""
                    screenDensity <= 1000 -> ""
                    else -> ""
                },
                "screen_density_num" to context.getDisplayMetrics().density.toString(),
                "cpu-level" to DroidDex.getCombinedPerformanceLevel().name,
                "memory-level" to DroidDex.getPerformanceLevel(1).name,
                "storage-level" to DroidDex.getPerformanceLevel(2).name,
                "network-level" to DroidDex.getPerformanceLevel(3).name,
                "battery-level" to DroidDex.getPerformanceLevel(4).name,
                "is_accessibility_enabled" to DeviceDetails.isAccessibilityEnabled(context)
                    .toString(),
                "lat" to LocationAddressHelper.getLocationOrDefault().latitude.toString(),
                "lon" to LocationAddressHelper.getLocationOrDefault().longitude.toString()
            ))


            // For example, with no current location neither cur_lat nor cur_lon is sent, but lat
            // and lon still are.
            LocationAddressHelper.currentLocation?.let { location ->
                put("cur_lat", location.latitude.toString())
                put("cur_lon", location.longitude.toString())
            }
            // Installed checks resolve package names from string resources and send the result as
            // the text true or false.
            put(
                "x-zomato-installed",
                DeviceDetails.isPackageInstalled(DeviceDetails, ResourceUtils.getString(R.string.package_name_zomato))
                    .toString()
            )
            put(
                "x-rider-installed",
                DeviceDetails.isPackageInstalled(DeviceDetails, ResourceUtils.getString(R.string.package_name_calvizo_rider))
                    .toString()
            )

            (defaultPreferencesManager.allPreferences["app_entry_source"] as? String ?: "")
                .takeIf { it.isNotEmpty() }
                ?.let { put("entry_source", it) }

            // Like entry_source above, the session id, android id and registration id are omitted
            // rather than sent empty when they are blank.
            QuickDeliveryLib.calvizoAnalyticsLibCallback.getSessionId()
                .takeIf { it != "" }
                ?.let { put("session_uuid", it) }
            PreferencesManager.getString("android_id", "")
                .takeIf { it.isNotEmpty() }
                ?.let { put("device_id", it) }
            PreferencesManager.getString("registration_id", "")
                .takeIf { it.isNotEmpty() }
                ?.let { put("registration_id", it) }

            put(
                "x-calvizo-installed",
                DeviceDetails.isPackageInstalled(DeviceDetails, ResourceUtils.getString(com.calvizo.bistro.R.string.package_name_calvizo))
                    .toString()
            )
        }
    }

    /**
     * Resetting re-registers all network callbacks through the commons kit callback instead of
     * clearing local state.
     */
    override fun reset() {
        QuickDeliveryLib.calvizoCommonsKitCallback.registerAllNetworkCallBacks()
    }

    /**
     * A new list is built on every call, holding the instant cart, response caching and access
     * token interceptors in that order.
     */
    override fun getInterceptors(): List<Interceptor> = buildList<Interceptor> {
        add(InstantCartInterceptor())
        add(ResponseCachingInterceptor())
        add(NetworkAccessTokenInterceptor())
    }

    /**
     * Intentionally left empty, so auth tokens are not stored here.
     */
    override fun setAuthToken(url: String) {
    }

    override fun getBaseUrl(): String = QuickDeliveryLib.quickDeliverySDKCallback.getBaseUrl()

    override fun getTimeout(): Int = HostAppUtils.getApiVersionCode()

    /**
     * Outside dev flavors no logging interceptor is returned at all.
     */
    override fun getLoggingInterceptor(): Interceptor? {
        return if (com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils.isDevFlavor()) {
            val networkCallback = QuickDeliveryLib.quickDeliverySDKCallback.getApiCallback()
            // Resolved by reflection; any failure is logged and no interceptor is used.
            runCatching {
                // The static factory is invoked with a null receiver. A missing class, a missing
                // method or a non-Interceptor result all fail inside runCatching.
                Class.forName("com.calvizo.bistro.network.NetworkLogger")
                    .getMethod("getNetworkLoggerInstance", Context::class.java)
                    .invoke(null, networkCallback.context) as Interceptor
            }.getOrElse {
                Timber.d(it)
                null
            }
        } else {
            null
        }
    }

    override fun getUserAgent(): String {
        return QuickDeliveryLib.quickDeliverySDKCallback.getUserAgent()
    }

    /**
     * Debug mode is true only for the BETA flavor.
     */
    override fun isDebugMode(): Boolean = BuildConfig.FLAVOR == AppFlavor.BETA.flavor

    override fun getApiKey(): String =
        HostAppUtils.getVersionName()

    /**
     * Only the encoded path is normalised, so the scheme, host and query string do not appear in
     * the resolved value.
     */
    override fun resolveUrl(url: HttpUrl): String = UrlUtils.normalizeUrlPath(url.encodedPath)
}
