package com.zomato.android.zcommons.webview.helpers

/**
 * What a web view's host hears from the web view's client: a url to decide on before it loads,
 * and the loading, shown and failed states of the page.
 */
interface WebViewScrollCallback {

    /**
     * True when the host has handled the url itself, so the web view must not load it.
     */
    fun shouldOverrideUrl(url: String?): Boolean

    /**
     * A page has started loading.
     */
    fun showLoader()

    /**
     * The page has finished loading and can be shown.
     */
    fun showWebView()

    /**
     * The page could not be loaded.
     */
    fun onLoadFailed()
}
