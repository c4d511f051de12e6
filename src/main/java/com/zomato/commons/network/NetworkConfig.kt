package com.zomato.commons.network

import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The network setup of one tag (one backend), read by the client factory and the interceptors.
 * Server, identity, timeouts and interceptors come from the tag's preferences; the switches for
 * gateway, zephyr, protobuf, pinning and cookies start off and are turned on by whoever sets the
 * tag up.
 */
class NetworkConfig(private val preferences: NetworkConfig2) {

    /** The tag this configuration is registered under. */
    var tag: String? = null

    /**
     * A base URL chosen on a debug build in place of the configured one, first the URL and second
     * its label; null when none was chosen.
     */
    var baseUrlOverride: Pair<String, String>? = null

    val baseUrl: String?
        get() = preferences.baseUrl

    val appVersion: String?
        get() = preferences.appVersion

    /** Hosts that this tag talks to: the host of its base URL. */
    val hosts: List<String>
        get() = listOfNotNull(preferences.baseUrl?.toHttpUrlOrNull()?.host)

    val customHeaders: HashMap<String, String>?
        get() = preferences.headers

    val connectTimeout: Long
        get() = preferences.connectTimeout.toLong()

    val readTimeout: Long
        get() = preferences.readTimeout

    val writeTimeout: Long
        get() = preferences.writeTimeout

    /** The whole call may take as long as connecting, sending and reading together. */
    val callTimeout: Long
        get() = connectTimeout + readTimeout + writeTimeout

    val interceptors: List<Interceptor>?
        get() = preferences.interceptors

    val networkInterceptors: List<Interceptor>?
        get() = preferences.networkInterceptors

    val converterFactories: List<Converter.Factory>?
        get() = preferences.converterFactories

    val callAdapterFactories: List<CallAdapter.Factory>?
        get() = preferences.callAdapterFactories

    val isLoggingEnabled: Boolean
        get() = preferences.isLoggingEnabled

    /** 0 none, 1 basic, 2 headers, 3 bodies: bodies in debug builds, basic lines otherwise. */
    val loggingLevel: Int
        get() = if (preferences.isDebugMode) 3 else 1

    var authenticator: Authenticator? = null

    var isPinningEnabled: Boolean = false

    val isCertResponseHandled: AtomicBoolean = AtomicBoolean(false)

    var gatewayEnabled: Boolean = false

    var zephyrEnabled: Boolean = false

    var protobufEnabled: Boolean = false

    var useZephyrSsl: Boolean = false

    var isFooterEnabled: Boolean = false

    var isCustomHeaderTrackingEnabled: Boolean = false

    var shouldAddCookie: Boolean = false

    var cookieName: String? = null

    var cookieValue: String? = null

    /** Whether the tag's Gson also reads fields that carry no @Expose. */
    var includeFieldsWithoutExpose: Boolean = false

    /** Whether the tag's Gson reads untyped numbers as Long or Double rather than Double only. */
    var useLongOrDoubleNumberPolicy: Boolean = false

    /** Whether the tag's Gson understands the compact ZWire encoding. */
    var isZWireEnabled: Boolean = false

    /** Whether requests to staging hosts carry the staging auth key ([stagingAuthKeyToAppendDomains]). */
    var isStagingAuthKeyEnabled: Boolean = false

    /**
     * The staging auth key, first the domains it is for and second the Authorization header's
     * value; null when the tag has none.
     */
    var stagingAuthKeyToAppendDomains: android.util.Pair<String, String>? = null
}
