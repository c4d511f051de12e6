/*
 * Web view client for the generic web view fragment. It hides the fragment's overlay once a page
 * finishes loading and lets the web view load every URL itself. It answers HTTP auth challenges
 * with the SDK's configured credentials when the challenging host is part of the payments base
 * URL.
 */
package payments.zomato.paymentkit.verification.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.parseArguments
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

class GenericWebViewClient(private val fragment: GenericWebViewFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // This runs after each finished page, so the overlay stays hidden for later navigations as
        // well.
        fragment.fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)
            .visibility = View.GONE
    }

    /**
     * Returning false keeps each navigation inside this web view rather than overriding it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        false

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        val environmentData = PaymentSdk.environmentData

        // Credentials go out only when environment data exists, the host is a substring of the
        // payments base URL, and a basic-auth value is set. Otherwise the superclass handles the
        // request, which by default cancels it.
        if (environmentData != null
            && environmentData.paymentsBaseUrl.contains(host)
            && environmentData.paymentsBasicAuth != null
        ) {
            // The parsed list is read as the username at index 0 and the password at index 1, the
            // order HttpAuthHandler.proceed takes them.
            environmentData.paymentsBasicAuth!!.parseArguments().apply {
                handler.proceed(get(0), get(1))
            }

        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
