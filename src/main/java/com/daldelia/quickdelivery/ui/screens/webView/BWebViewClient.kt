/*
 * Forwards a WebView's page-start, page-finish, URL-override and error callbacks to an optional
 * WebViewEventListener. The hasError flag is shared across callbacks: onPageStarted clears it,
 * onReceivedError sets it, and onPageFinished reports completion only when no error was recorded
 * for that load.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class BWebViewClient(
    val listener: WebViewEventListener? = null,
    val handleAllErrors: Boolean = true,
) : WebViewClient() {

    var hasError: Boolean = false

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Cleared here so an error from an earlier load does not hide the finish event of this
        // one.
        hasError = false
        listener?.onPageLoadStarted()
    }

    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!hasError) {
            listener?.onPageLoadFinished()
        }
    }

    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The platform default is used only when there is no listener; a null request yields the
        // text "null" through toString.
        return listener?.shouldOverrideUrl(request?.url.toString())
            ?: super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    final override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return listener?.shouldOverrideUrl(url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // With handleAllErrors false, only main-frame failures count and subresource errors are
        // ignored.
        if (request?.isForMainFrame == true || handleAllErrors) {
            hasError = true
            listener?.onLoadError(request, error)
        }
    }
}
