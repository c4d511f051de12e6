/*
 * Adds authentication, support-context and device headers to every outgoing OkHttp request before
 * passing it down the chain. The stored access token and fixed headers go on first. Next come
 * optional place and city headers from the SDK's support defaults, then a map of locale, display,
 * network, keyboard and install values gathered fresh on each call, and finally conversation and
 * payload-token headers from shared SDK state. Each value is set with header(), so a later value
 * replaces an earlier one with the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * Force-server settings, API key, client id and user agent are read from the given preferences on
 * every request rather than cached.
 */
internal class ChatHeadersInterceptor(private val networkPreferences: ChatNetworkPreferences) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequestBuilder = request.newBuilder()

        // Falls back to the given default when no token is stored, and the access-token header is
        // added either way.
        val accessToken: String = BasePreferencesManager.getString("chat_sdk_access_token", "")
        newRequestBuilder.header("access-token", accessToken)
            .header("source", "android")
            .header("X-Unified-Support-Sdk-Version", "0.60.6.11")

        if (ChatSdkState.isInitialized()) {
            ChatSdkManager.getSupportUtils().supportDefaults
        }

        ChatSdkState.getSdkInit().isMqttConnected()

        // The defaults are read only after ChatSdkState reports initialization; a null map skips
        // all three location headers, and a key missing from the map skips just its own header.
        val supportDefaults = if (ChatSdkState.isInitialized()) ChatSdkManager.getSupportUtils().supportDefaults else null
        supportDefaults?.let {
            it["place_id"]?.let { placeId -> newRequestBuilder.header("place-id", placeId) }
            it["place_type"]?.let { placeType ->
                newRequestBuilder.header(
                    "place-type",
                    placeType
                )
            }
            it["city_id"]?.let { cityId -> newRequestBuilder.header("X-City-Id", cityId) }
        }

        // Collected here and copied onto the builder in one loop below; assigning the same key
        // twice keeps only the last value.
        val headers = HashMap<String, String>()
        // Routes the request to a forced backend when enabled in the network preferences
        if (networkPreferences.isForceServerEnabled()) {
            // The header name and value come from the preference key and value.
            headers[networkPreferences.getForceServerKey()] = networkPreferences.getForceServerValue()
        }
        // A new random UUID on every call to intercept, so no two requests through this
        // interceptor share an id.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        val language = Locale.getDefault().language
        val androidLanguage = Locale.getDefault().language
        val country = Locale.getDefault().country
        // For a default locale of en_US this gives "&lang=" plus the resolved language, then
        // "&android_language=en&android_country=US".
        headers["X-App-Language"] =
            "&lang=" + NetworkUtils.resolveLanguage(language, country) + "&android_language=" + androidLanguage + "&android_country=" + country
        headers["X-Zomato-API-Key"] = networkPreferences.getApiKey()
        headers["X-Client-Id"] = networkPreferences.getClientId()
        headers["User-Agent"] = networkPreferences.getUserAgent()
        // Raw pixel sizes and density from the display metrics, sent as strings; for example, a
        // density of 2.75 is sent as "2.75".
        headers["X-Device-Width"] = ResourceUtils.getDisplayMetrics().widthPixels.toString()
        headers["X-Device-Height"] = ResourceUtils.getDisplayMetrics().heightPixels.toString()
        headers["X-Device-Pixel-Ratio"] = ResourceUtils.getDisplayMetrics().density.toString()

        // True only when the active network's capabilities include the VPN transport; a missing
        // service, no active network or null capabilities all give false, and a SecurityException
        // is logged and also gives false.
        val isVpnActive = try {
            val connectivityManager =
                AppContextHolder.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
            } else {
                false
            }
        } catch (e: SecurityException) {
            NetworkConfigHolder.communicator?.logException(e)
            false
        }
        headers["X-VPN-Active"] = if (isVpnActive) "1" else "0"
        headers["X-Jumbo-Session-Id"] = JumboPreferenceManager.getSessionId()

        val androidId: String =
            Settings.Secure.getString(AppContextHolder.context!!.contentResolver, Settings.Secure.ANDROID_ID)
        headers["X-Android-Id"] = androidId

        // Uses the first entry of the system locale list as a language tag such as "en-US"; an
        // empty list gives an empty string.
        val deviceLanguage = try {
            val locales = Resources.getSystem().configuration.locales
            if (locales.size() != 0) locales.get(0).toLanguageTag() else ""
        } catch (e: NullPointerException) {
            NetworkConfigHolder.communicator!!.logException(e)
            ""
        }
        headers["X-Device-Language"] = deviceLanguage

        // Starts empty rather than null, so the header is still sent when there is no current
        // subtype or the lookup throws; it is left out only when the subtype's languageTag is
        // null.
        var keyboardLanguage: String? = ""
        try {
            val inputMethodManager =
                AppContextHolder.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (inputMethodManager?.currentInputMethodSubtype != null) {
                keyboardLanguage = inputMethodManager.currentInputMethodSubtype?.languageTag
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
        }
        keyboardLanguage?.let { headers["X-Keyboard-Language"] = it }

        headers["X-Network-Type"] = NetworkUtils.getConnectionType(ResourceUtils.getContext())

        val context: Context = ResourceUtils.getContext()
        // Falls back to 1.0, normal text size, when the setting cannot be read.
        val fontScale = try {
            Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE)
        } catch (e: Exception) {
            1.0f
        }
        headers["X-Accessibility-Dynamic-Text-Scale-Factor"] = fontScale.toString()

        // API 30 and later use getInstallSourceInfo and older versions use
        // getInstallerPackageName; a null or empty result leaves the header out.
        val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ResourceUtils.getContext().packageManager
                .getInstallSourceInfo(ResourceUtils.getContext().packageName).installingPackageName
        } else {
            ResourceUtils.getContext().packageManager
                .getInstallerPackageName(ResourceUtils.getContext().packageName)
        }
        installerPackageName?.takeIf { it.isNotEmpty() }?.let { headers["X-Installer-Package-Name"] = it }

        // longVersionCode exists from API 28, and older versions read the int versionCode; a
        // NameNotFoundException is tracked and leaves the header out.
        val appVersionCode = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ResourceUtils.getContext().packageManager
                    .getPackageInfo(ResourceUtils.getContext().packageName, 0).longVersionCode.toString()
            } else {
                ResourceUtils.getContext().packageManager
                    .getPackageInfo(ResourceUtils.getContext().packageName, 0).versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ChatEventTracker.trackException(e, true)
            null
        }
        appVersionCode?.let { headers["X-App-Version-Code"] = it }

        // header() replaces any existing value with the same name, including headers set above or
        // supplied by the caller.
        for (mapObject in headers.entries) {
            newRequestBuilder.header(mapObject.key, mapObject.value)
        }
        // These two headers are filled in only when the original request lacks them, so a caller's
        // explicit value wins; chain.request() is the unmodified incoming request, not the
        // builder.
        ChatSdkState.chatCoreData?.let { chatCoreData ->
            chatCoreData.conversationId?.let {
                if (chain.request().header("unified-support-conversation-id") == null) {
                    newRequestBuilder.header("unified-support-conversation-id", it)
                }
            }
            chatCoreData.payloadToken?.let {
                if (chain.request().header("unified-support-payload-token") == null) {
                    newRequestBuilder.header("unified-support-payload-token", it)
                }
            }
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
