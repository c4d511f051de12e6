/*
 * Declares the JavaScript bridge methods that a gallery web page can call. Each has an empty
 * default body, so implementers override only the calls they act on.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.webkit.JavascriptInterface

// Calls from the page's JavaScript; unhandled ones are no-ops by default.
interface WebAppInterface {

    @JavascriptInterface
    fun getAddress(enabled: Boolean) {
    }

    @JavascriptInterface
    fun goBack(enabled: Boolean) {
    }

    @JavascriptInterface
    fun openDeeplink(deeplink: String?) {
    }

    @JavascriptInterface
    fun pageDismissActions(actions: String?) {
    }

    @JavascriptInterface
    fun pageLoaded(enabled: Boolean) {
    }

    @JavascriptInterface
    fun setPageUrl(url: String?) {
    }

    @JavascriptInterface
    fun setRefresh(refreshEnabled: Boolean) {
    }

    @JavascriptInterface
    fun updateLocation(location: String?) {
    }

    @JavascriptInterface
    fun fireAnalytics(data: String?) {
    }
}
