/*
 * Adapts a NetworkConfig and a SessionPreferences into a NetworkConfig2. Each setting is mapped to
 * a kit value, a session value or a constant. The main logic is getInterceptors, which builds a
 * new ordered chain on every call. That chain runs cookie handling, the monitoring provider's
 * interceptors, a dynamic header interceptor, the kit's own interceptors and then logging. Header
 * maps are built in layers, where a later source overwrites any key set by an earlier one.
 */
package com.calvizo.network.preferences

import android.util.Pair
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.network.constants.DeviceQueryParams
import com.calvizo.network.interceptors.headers.CookieInterceptor
import com.calvizo.network.interceptors.headers.DynamicHeaderInterceptor
import com.calvizo.network.interceptors.logger.TimberBodyLoggingInterceptor
import com.calvizo.network.preferences.interfaces.NetworkConfig
import com.calvizo.network.preferences.interfaces.SessionPreferences
import com.zomato.commons.network.NetworkConfig2
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkPreferences(networkKitPreferences: NetworkConfig, networkTagPreferences: SessionPreferences) : NetworkConfig2 {

    private val kitPreferences: NetworkConfig
    private val tagPreferences: SessionPreferences

    init {
        this.kitPreferences = networkKitPreferences
        this.tagPreferences = networkTagPreferences
    }

    override fun isOfflineMode(): Boolean = false

    override fun getConverterFactories(): MutableList<Converter.Factory?> {
        return mutableListOf()
    }

    override fun getCallAdapterFactories(): MutableList<CallAdapter.Factory?> {
        return mutableListOf()
    }

    override fun getNetworkInterceptors(): MutableList<Interceptor?>? {
        return null
    }

    /**
     * Order matters, since OkHttp runs application interceptors in list order.
     */
    override fun getInterceptors(): MutableList<Interceptor?> {
        return ArrayList<Interceptor?>().apply {
            add(CookieInterceptor())
            val networkProvider =
                MonitoringRegistry.monitoringProvider.networkMonitoringProvider
            // The non-null assertion throws if the monitoring provider has no interceptor list.
            addAll(networkProvider.interceptors!!)
            // The header lambda runs per request through the interceptor. It starts with Accept,
            // then kit headers, then session extras, so each layer can replace keys from the one
            // before. For example, an extras entry for Accept wins over both. The lambda's
            // argument is also handed to setAuthToken and setToken.
            add(DynamicHeaderInterceptor {
                val headers = mutableMapOf<String, String>()
                var locHeaders: Map<String, String>? = null
                headers["Accept"] = "application/json"

                val finalHeaders = kitPreferences.getHeaders()

                if (finalHeaders != null) {
                    headers.putAll(finalHeaders)
                }

                kitPreferences.setAuthToken(it)
                locHeaders = tagPreferences.getExtras()
                if (locHeaders != null) {
                    headers.putAll(locHeaders)
                }

                tagPreferences.setToken(it)
                headers

            })
            // Kit-supplied interceptors come after the header interceptor, so they see requests
            // with the merged headers.
            kitPreferences.getInterceptors()?.let { addAll(it) }

            // isVerboseLogging always returns false, so both logging interceptors are always added
            // when available.
            if (!isVerboseLogging()) {
                add(TimberBodyLoggingInterceptor())
            }
            if (!isVerboseLogging()) {
                kitPreferences.getLoggingInterceptor()?.let { add(it) }
            }
        }
    }

    /**
     * The base URL is whatever the session preferences return as the session id.
     */
    override fun getBaseUrl(): String {
        return tagPreferences.getSessionId()
    }

    fun isVerboseLogging(): Boolean {
        return false
    }

    /**
     * version_code takes the kit timeout as text and version_name takes the API key. Kit headers
     * are added last, so they overwrite either key if present.
     */
    override fun getHeaders(): HashMap<String?, String?> {
        var headers = HashMap<String?, String?>()
        headers["version_code"] = kitPreferences.getTimeout().toString()
        headers["version_name"] = kitPreferences.getApiKey()
        kitPreferences.getHeaders()?.let { headers.putAll(it) }
        return headers
    }

    override fun getUserAgent(): String {
        return DeviceQueryParams.deviceQuery
    }

    override fun getAppVersion(): String {
        return tagPreferences.getDeviceId()
    }

    override fun getCredentials(): Pair<String?, String?> {
        return Pair("","")
    }

    override fun getAuthToken(): String = kitPreferences.getApiKey()

    override fun getApiKey(): String = ""

    override fun getLanguage(): String {
        return tagPreferences.getDeviceId()
    }

    override fun getCountryCode(): String {
        return tagPreferences.getDeviceId()
    }

    override fun getEnvironment(): String {
        return "aa101"
    }

    override fun isSslEnabled(): Boolean = kitPreferences.isDebugMode()

    override fun isCacheEnabled(): Boolean = false

    /**
     * Cache size reuses the kit timeout value, and max age reuses the session expiry time.
     */
    override fun getCacheSize(): Int = kitPreferences.getTimeout()

    override fun getCacheMaxAge(): Long = tagPreferences.getExpiryTime()

    override fun isCompressionEnabled(): Boolean = true

    override fun getClientId(): String = "forceserver"

    override fun isDebugMode(): Boolean = false

    override fun isLoggingEnabled(): Boolean = false

    /**
     * Retry count comes from the kit timeout, while retry delay and the read and write timeouts
     * all come from the session expiry time.
     */
    override fun getMaxRetries(): Int = kitPreferences.getTimeout()

    /**
     * Tied to isVerboseLogging, so retry on failure is always false.
     */
    override fun isRetryOnFailure(): Boolean = isVerboseLogging()

    override fun getRetryDelay(): Long = tagPreferences.getExpiryTime()

    override fun getReadTimeout(): Long = tagPreferences.getExpiryTime()

    override fun getWriteTimeout(): Long = tagPreferences.getExpiryTime()

    override fun getConnectTimeout(): Int = 3

    /**
     * Each call returns a new flag set to false, so a value set on one returned instance is not
     * seen through a later call; the same holds for getOnlineFlag.
     */
    override fun getRefreshFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getOnlineFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }
}
