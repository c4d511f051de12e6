/*
 * Shows HTML passed in the launching intent in a web view, under a header titled from the intent's
 * HEADER_TEXT extra. onCreate binds the app bar, the toolbar and the web view before it calls
 * setHeader and setWebView, which depend on those fields.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.data.text.TextData

class WebViewActivity : BaseChatSDKActivity() {

    companion object {
        const val HTML_CONTENT = "HTML_CONTENT"
        const val WEB_VIEW_ACTIVITY = "WEB_VIEW_ACTIVITY"
    }

    var webView: WebView? = null

    private fun setHeader() {
        // A missing title falls back to an empty header text.
        val headerText = intent?.extras?.getString("HEADER_TEXT") ?: ""
        setHeaderData(ChatHeaderData(TextData(headerText), null, null, null))
        setHeaderVisibility(true)
    }

    override fun getScreenName(): String {
        return WEB_VIEW_ACTIVITY
    }

    /**
     * Returns true unconditionally, since no loading step comes before the content.
     */
    override fun isInitialProcessingDone(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        appbarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appbarLayoutToolBar = findViewById<Toolbar>(R.id.appbar_layout_tool_bar)
        webView = findViewById(R.id.web_view)
        setHeader()
        setWebView()
    }

    override fun retryFlow() {

    }

    private fun setWebView() {
        webView?.settings?.useWideViewPort = false
        // The web view stays visible only when the HTML extra exists and encodes without error. In
        // every other case it is hidden.
        intent?.extras?.getString(HTML_CONTENT)?.let { html ->
                webView?.visibility = View.VISIBLE
                val encodedHtml: String
                try {
                    // The HTML is Base64-encoded without padding and loaded with the base64
                    // encoding, so loadData receives the markup as encoded bytes.
                    encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
                } catch (ex: Exception) {
                    // An encoding failure is reported to the tracker, and the view is hidden
                    // before returning.
                    ChatEventTracker.instance.trackException(ex, true)
                    webView?.visibility = View.GONE
                    return
                }
                webView?.loadData(encodedHtml, "text/html", "base64")
                return
            }
        webView?.visibility = View.GONE
    }

}
