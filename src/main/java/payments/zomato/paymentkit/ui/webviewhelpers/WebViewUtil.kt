package payments.zomato.paymentkit.ui.webviewhelpers

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewUtil {

    /**
     * Settings shared by the payment screens' web views.
     */
    companion object {

        /**
         * Enables JavaScript and DOM storage, which the payment pages need, and turns off the
         * cache so each page is loaded fresh.
         */
        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        fun setupWebViewSettings(webView: WebView) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

}
