/*
 * Receives calls from the bank page's script through a JavaScript interface and turns them into
 * tracking events: one event when the ACS page is reported, and a success or failure event for
 * each autofill report. The two public flags hold the reported state. acsPageReached follows every
 * report. Once autofillSucceeded is true, this class never sets it back to false.
 */
package payments.zomato.paymentkit.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.PaymentTracker

class AutofillBridge(val trackId: String, val autofillData: AutofillData, val webView: WebView) {

    var acsPageReached = false
    var autofillSucceeded = false

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun isACSPage(status: Boolean) {

        // A false report clears the flag but sends no event.
        acsPageReached = status

        if (status) {
            PaymentTracker.trackEventWithDefaults(
                "SDKBankPageAutofillReachedACSPage",
                trackId
            )
        }
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun wasAutofillSuccessful(status: Boolean) {

        // A failure report sends its event but leaves an earlier success flag set.
        if (status) {
            autofillSucceeded = true

            PaymentTracker.trackEventWithDefaults(
                "SDKBankPageAutofillSuccess",
                trackId
            )

        } else {
            PaymentTracker.trackEventWithDefaults(
                "SDKBankPageAutofillFailure",
                trackId
            )
        }
    }
}
