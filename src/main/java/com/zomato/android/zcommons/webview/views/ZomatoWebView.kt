/*
 * Sets up a JavaScript-enabled web view that loads only app urls and sends the CHAT network
 * config's custom headers with each load. Each constructor fills [headers] from that config and
 * then runs configureWebView. configureWebView installs one ZWebViewClient, hands it the scroll
 * callback if one is set, and writes the config's cookie when the config asks for one. loadUrl
 * refreshes the header map, adds the current theme as a query parameter, URL-decodes the result
 * and upgrades a leading http scheme to https before calling the base web view. Any other url is
 * rejected with an IllegalArgumentException.
 */
package com.zomato.android.zcommons.webview.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import com.library.zomato.jumbo2.tables.AuthMetrics.RenewTokenFlowType
import com.zomato.android.zcommons.utils.ChatSDKHelper
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.NetworkHelper
import com.zomato.android.zcommons.webview.clients.ZWebViewClient
import com.zomato.android.zcommons.webview.helpers.WebViewScrollCallback
import com.zomato.commons.common.SharedInstance
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

open class ZomatoWebView : ObservableWebView {
    constructor(context: Context?) : super(context) {
        ChatSDKHelper.getChatKey()
        // headers is lateinit, so every constructor sets it before getHeaders or loadUrl can read
        // it.
        headers = chatCustomHeaders()
        configureWebView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ChatSDKHelper.getChatKey()
        headers = chatCustomHeaders()
        configureWebView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ChatSDKHelper.getChatKey()
        headers = chatCustomHeaders()
        configureWebView()
    }

    private var webViewClient: ZWebViewClient? = null
    /**
     * Stays null until setWebViewDelegate is called, and configureWebView reads it from here.
     */
    private var webViewDelegate: WebViewScrollCallback? = null

    /**
     * The JvmName renames keep these accessors from clashing on the JVM with the getHeaders() and
     * setHeaders(...) functions declared below.
     */
    @get:JvmName("getHeadersMap")
    @set:JvmName("setHeadersMap")
    lateinit var headers: MutableMap<String, String>

    /**
     * A fresh copy of the CHAT network config's custom headers (empty when it has none), so the
     * stored map can be changed without touching the config.
     */
    private fun chatCustomHeaders(): MutableMap<String, String> =
        HashMap(NetworkConfigHolder.getConfig("CHAT").customHeaders.orEmpty())

    /**
     * Returns one pair whose value is the name of the current app theme, so pages can follow it.
     */
    private fun getAdditionalQueryParams(): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.add(Pair("X-App-Appearance", AppThemeManager.currentTheme.name))
        return list
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
        }
        // Keeping the existing client means repeated calls reuse one client instead of creating a
        // new one each time.
        webViewClient = webViewClient ?: ZWebViewClient()
        webViewClient?.apply {
            // Only a non-null delegate is passed on, so calling setWebViewDelegate(null) leaves
            // the client's earlier callback in place.
            webViewDelegate?.let { webViewScrollCallback = it }
            setWebViewClient(this)
        }

        ChatSDKHelper.getChatKey()
        // The cookie is built as name=value from the config. It is written again each time
        // configureWebView runs, including on every setWebViewDelegate call.
        if (NetworkConfigHolder.getConfig("CHAT").shouldAddCookie) {
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setCookie(
                "https://www.foodly.example/",
                NetworkConfigHolder.getConfig("CHAT").cookieName +
                    "=" +
                    NetworkConfigHolder.getConfig("CHAT").cookieValue
            )
        }
    }

    /**
     * Returns a copy, so a caller that changes it does not alter the map sent with loads.
     */
    open fun getHeaders(): Map<String, String> {
        return HashMap(headers)
    }

    @Deprecated("Headers passed here are ignored; use loadUrl(url)")
    final override fun loadUrl(url: String, headers: Map<String, String>) {
        loadUrl(url)
    }

    final override fun loadUrl(url: String) {
        SharedInstance.getInstance()
        val flowType = RenewTokenFlowType.TYPE_UNSPECIFIED
        if (NetworkHelper.isAppUrl(url)) {
            ChatSDKHelper.getChatKey()
            val headers = chatCustomHeaders()
            // Config headers overwrite stored entries with the same key, while extra entries added
            // through setHeaders stay in place.
            for (key in headers.keys) {
                this.headers[key] = headers.getValue(key)
            }
            // If appending or decoding throws, the original url is loaded unchanged and the
            // failure is logged.
            var processedUrl = url
            try {
                // Decoding runs on the whole url after the theme parameter is added, so escapes
                // already present are decoded too, e.g. a%20b becomes a b.
                processedUrl =
                    URLDecoder.decode(
                        NetworkUtils.appendQueryParams(
                            url,
                            getAdditionalQueryParams()
                        ),
                        StandardCharsets.UTF_8.toString()
                    )
            } catch (e: Throwable) {
                AtomicLibInit.log("Received url is: $url")
                AtomicLibInit.logException(e)
            }

            super.loadUrl(if (processedUrl.startsWith("http:")) processedUrl.replaceFirst("http", "https") else processedUrl, this.headers)
        } else {
            throw IllegalArgumentException("Not a valid Foodly url. Use custom Chrome tab instead!")
        }
    }

    /**
     * Stores the caller's map itself, so later merges in loadUrl write into that same map.
     */
    open fun setHeaders(headers: MutableMap<String, String>) {
        this.headers = headers
    }

    /**
     * Rerunning configureWebView hands the new delegate to the existing client.
     */
    open fun setWebViewDelegate(delegate: WebViewScrollCallback?) {
        webViewDelegate = delegate
        configureWebView()
    }
}
