/*
 * Answers the NetworkConfig2 settings for the chat HTTP client. Most answers are fixed values,
 * while the base URL comes from a system property, the token from stored preferences, the
 * credentials from the chat SDK config, and language and country from the default locale.
 * getInterceptors passes this same object to ChatHeadersInterceptor and adds basic auth only when
 * credentials exist. Several getters first fetch the SDK config and cast ChatSdkManager's
 * communicator to SupportChatSdkImpl before returning.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver
import android.util.Pair
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.ui.screens.support.utils.SupportChatSdkImpl
import com.calvizo.preferences.PreferencesManager
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreApp
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfig2
import com.zomato.commons.network.utils.NetworkUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.CallAdapter
import retrofit2.Converter

internal class ChatNetworkPreferences : NetworkConfig2 {

    override fun isLoggingEnabled(): Boolean {
        // The cast below throws ClassCastException unless the communicator is a
        // SupportChatSdkImpl, and every getter that repeats these two calls shares that
        // precondition.
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        return false
    }

    override fun getAppVersion(): String {
        return ChatCoreApp.getChatSdkConfig().getAppVersion()
    }

    fun getApiVersion(): Int {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        // The value comes from HostAppUtils, not the chat SDK config, and getUserAgent embeds it
        // as api_version.
        return HostAppUtils.getApiVersionCode()
    }

    override fun getConverterFactories(): List<Converter.Factory>? = null

    override fun isSslEnabled(): Boolean {
        return false
    }

    /**
     * The chat API on its host; where that server can't be had, on the stand-in that the app's
     * API property names (the property ApiHostResolver reads).
     */
    override fun getBaseUrl(): String {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        val host = System.getProperty(ApiHostResolver.BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: "https://api.chat-platform.example/"
        return "${host}unified-support/api/v1/"
    }

    override fun getHeaders(): HashMap<String, String> {
        return HashMap()
    }

    fun getAccountsUrl(): String {
        return "https://accounts.chat-platform.example/"
    }

    fun getHostUrl(): String {
        return "https://api.chat-platform.example/unified-support/"
    }

    fun getAppCode(): String {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        // getForceServerValue returns this same code.
        return "aa132"
    }

    override fun isCompressionEnabled(): Boolean {
        return false
    }

    override fun getClientId(): String {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).getClientType()
        return "bistro_android"
    }

    override fun isOfflineMode(): Boolean {
        return false
    }

    override fun getCallAdapterFactories(): List<CallAdapter.Factory>? = null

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

    /**
     * Also decides isForceServerEnabled. The result is false whenever preprod_checked was never
     * stored, and because && short-circuits, isDebugBuild is only asked when that flag is true.
     */
    override fun isDebugMode(): Boolean {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        // Preprod needs both the stored toggle and the host app's permission
        return PreferencesManager.getPreferences(PreferencesManager).getBoolean("preprod_checked", false) &&
            (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).isDebugBuild()
    }

    override fun isCacheEnabled(): Boolean {
        return false
    }

    override fun getCredentials(): Pair<String, String>? {
        // Null means no basic auth, and getInterceptors then adds no BasicAuthInterceptor.
        return ChatCoreApp.getChatSdkConfig().getBasicAuthCredentials()
    }

    override fun getEnvironment(): String {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        return "forceserver"
    }

    override fun getReadTimeout(): Long {
        return 30
    }

    override fun getCacheMaxAge(): Long {
        return 30
    }

    /**
     * Each call builds a new flag set to false, so a value set on a returned flag is not seen by
     * later calls; getOnlineFlag works the same way.
     */
    override fun getRefreshFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getOnlineFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getUserAgent(): String {
        // Built in query-string form: the common params, then api_version and app_version. For
        // example, "a=1" with API 5 and app "2.0" gives "a=1&api_version=5&app_version=2.0".
        return "${NetworkUtils.getCommonQueryParams()}&api_version=${getApiVersion()}&app_version=${getAppVersion()}"
    }

    /**
     * The chat access token saved at sign-in (ChatSdkState.saveUserAuthData); empty before it.
     */
    override fun getAuthToken(): String =
        BasePreferencesManager.getString("chat_sdk_access_token", "")

    /**
     * This and getCountryCode read the JVM default locale at call time, so a locale change shows
     * up on the next call.
     */
    override fun getLanguage(): String = Locale.getDefault().language

    override fun getCountryCode(): String = Locale.getDefault().country

    /**
     * No response cache is kept (see [isCacheEnabled]), so its size is zero.
     */
    override fun getCacheSize(): Int = 0

    /**
     * Requests go to a forced backend only in debug mode, under the "forceserver" header with
     * the app code as its value.
     */
    fun isForceServerEnabled(): Boolean = isDebugMode()

    fun getForceServerKey(): String = "forceserver"

    fun getForceServerValue(): String = getAppCode()

    override fun getApiKey(): String {
        ChatCoreApp.getChatSdkConfig()
        (ChatSdkManager.getCommunicator() as SupportChatSdkImpl).appConfig
        return ""
    }

    override fun getNetworkInterceptors(): MutableList<okhttp3.Interceptor>? {
        return null
    }

    override fun getConnectTimeout(): Int {
        return 0
    }

    override fun getInterceptors(): List<okhttp3.Interceptor> {
        // A fresh list is built on each call, with ChatHeadersInterceptor always first.
        // BasicAuthInterceptor is added second, and only when getCredentials returns a non-null
        // pair, taking the user from first and the password from second.
        val interceptors = ArrayList<okhttp3.Interceptor>()
        interceptors.add(ChatHeadersInterceptor(this))

        getCredentials()?.let {
            interceptors.add(BasicAuthInterceptor(it.first, it.second))
        }

        return interceptors

    }
}
