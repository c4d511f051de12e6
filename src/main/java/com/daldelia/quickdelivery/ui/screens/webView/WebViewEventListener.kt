/*
 * Receives page-load events from BWebViewClient; shouldOverrideUrl's result becomes the client's
 * URL-loading decision.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

interface WebViewEventListener {
    fun onPageLoadStarted()
    fun onPageLoadFinished()
    fun shouldOverrideUrl(url: String?): Boolean
    fun onLoadError(request: WebResourceRequest?, error: WebResourceError?)
}
