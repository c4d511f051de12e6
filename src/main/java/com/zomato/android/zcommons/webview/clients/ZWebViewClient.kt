package com.zomato.android.zcommons.webview.clients

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.android.zcommons.webview.helpers.WebViewScrollCallback

/**
 * Web view client of ZomatoWebView. It reports each page's loading, shown and failed states to
 * [webViewScrollCallback] and lets it decide, before a url loads, whether it handles the url
 * itself. Without a callback every url loads in the web view.
 */
open class ZWebViewClient : WebViewClient() {

    var webViewScrollCallback: WebViewScrollCallback? = null

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return webViewScrollCallback?.shouldOverrideUrl(request?.url?.toString()) ?: false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return webViewScrollCallback?.shouldOverrideUrl(url) ?: false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewScrollCallback?.showLoader()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewScrollCallback?.showWebView()
    }

    /**
     * Only a failure of the page itself counts; a failed sub-resource (an image, a script) leaves
     * the page shown.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            webViewScrollCallback?.onLoadFailed()
        }
    }
}
