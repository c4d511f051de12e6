/*
 * Supplies a fixed NetworkConfig2 for the shared network stack, built from a base URL, an optional
 * basic-auth value and an interceptor list. Most settings are constants: auto-retry, retry on
 * failure, caching, compression, logging, SSL and offline mode all report false. Timeouts, retry
 * delay and cache max age return 30. Only basicAuth shapes credentials and headers, and only the
 * cache size depends on PaymentSdk.communicator.
 */
package payments.zomato.paymentkit.network

import android.util.Pair
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.zomato.commons.network.NetworkConfig2
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import payments.zomato.paymentkit.PaymentSdk
import retrofit2.CallAdapter
import retrofit2.Converter

class ZomatoNetworkConfig constructor(
    private val baseUrl: String,
    private val basicAuth: String = "",
    private val list: List<Interceptor> = mutableListOf()
) : NetworkConfig2 {
    /**
     * The pair always names AUTHORIZATION, even when basicAuth is empty, unlike getHeaders.
     */
    override fun getCredentials(): Pair<String, String> {
        return Pair("AUTHORIZATION", basicAuth)
    }

    override fun isAutoRetryEnabled(): Boolean {
        return false
    }

    override fun getConnectTimeout(): Int {
        return 0
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun getNetworkInterceptors(): List<Interceptor>? {
        return null
    }

    /**
     * The payments host this config was made for.
     */
    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun getHeaders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // The lowercase authorization header is added only for a non-blank basicAuth; otherwise
        // the map is empty.
        if (basicAuth.isNotBlank()) {
            map["authorization"] = basicAuth
        }
        return map
    }

    override fun getUserAgent(): String {
        // Whatever NetworkUtils returns gets &app_version=7.6.4 appended, so ua becomes
        // ua&app_version=7.6.4.
        var ua = NetworkUtils.getUserAgent()
        ua = "$ua&app_version=7.6.4"

        return ua
    }

    override fun getAppVersion(): String {
        return baseUrl
    }

    override fun getCacheSize(): Int {
        // The host app's cache size is used only once PaymentSdk.communicator is set; before that
        // the size is 0.
        return if (PaymentSdk.communicator != null) {
            HostAppUtils.getCacheSize()
        } else {
            0
        }
    }

    /**
     * The constructor's list itself is returned, so callers share that instance.
     */
    override fun getInterceptors(): List<Interceptor> {
        return list
    }

    /**
     * Each call returns a new AtomicBoolean, so a value set on one returned flag is not seen by
     * later calls; getOnlineFlag behaves the same way.
     */
    override fun getRefreshFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getConverterFactories(): List<Converter.Factory> {
        return ArrayList()
    }

    override fun getCacheMaxAge(): Long {
        return 30
    }

    override fun getLanguage(): String {
        return ""
    }

    override fun isCacheEnabled(): Boolean {
        return false
    }

    override fun getCountryCode(): String {
        return baseUrl
    }

    override fun getReadTimeout(): Long {
        return 30
    }

    override fun isSslEnabled(): Boolean {
        return false
    }

    override fun getAuthToken(): String {
        return "v0"
    }

    override fun getWriteTimeout(): Long {
        return 30
    }

    override fun getRetryDelay(): Long {
        return 30
    }

    override fun isRetryOnFailure(): Boolean {
        return false
    }

    override fun getMaxRetries(): Int {
        return 0
    }

    override fun isLoggingEnabled(): Boolean {
        return false
    }

    override fun isCompressionEnabled(): Boolean {
        return false
    }

    override fun getClientId(): String {
        return ""
    }

    override fun isOfflineMode(): Boolean {
        return false
    }

    override fun getOnlineFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getCallAdapterFactories(): List<CallAdapter.Factory> {
        return mutableListOf()
    }

    override fun getEnvironment(): String {
        return ""
    }


    override fun getApiKey(): String {
        return "YOUR_API_KEY"
    }

}
