/*
 * Hosts a payment page in a WebView fragment. The fragment loads the checkout URL from its
 * arguments, reports page start, finish and failure to the host's PaymentWebViewListener, and lets
 * that listener stop navigation to URLs starting with the response URL. The calls run in order:
 * onAttach sets the callback, onCreateView inflates the layout, and onActivityCreated configures
 * the WebView and loads the page. When autofill data is supplied, onResume starts SMS user
 * consent, SmsRetrievedReceiver opens the consent screen once the bridge reports an ACS page, and
 * onActivityResult pulls the OTP out of the message and injects the autofill script.
 */
package payments.zomato.paymentkit.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.parseArguments
import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * This is a fragment which a client can add to show bank page.
 * this has a webview to load payment urls and notifies when payments ends or fails
 */

class PaymentWebview : Fragment() {
    /**
     * These three are assigned in onActivityCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var hostActivity: FragmentActivity
    lateinit var rootView: View


    /**
     * These are filled from the fragment arguments and stay empty when a key is absent; an empty
     * responseUrl makes every URL pass the startsWith check in shouldOverrideUrlLoading.
     */
    var checkoutUrl = ""
    var responseUrl = ""
    var trackId = ""
    var activateZoomedOutView = false
    /**
     * This is non-null only when the arguments carry non-null autofill_data, and the SMS receiver
     * registration, the ACS-page check and the OTP injection all depend on it.
     */
    var autofillBridge: AutofillBridge? = null

    /**
     * This is set in onAttach, which runs before onActivityCreated, so the WebView client can rely
     * on it.
     */
    lateinit var callback: PaymentWebViewListener
    /**
     * Holds the listener's answer for the most recent URL that matched the response-URL prefix.
     */
    var endUrlReached = false
    /**
     * Links the consent activity started by SmsRetrievedReceiver to its branch in
     * onActivityResult.
     */
    val smsConsentRequestCode = 1
    val smsReceiver = SmsRetrievedReceiver()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The non-null assertions require an attached fragment whose view onCreateView has already
        // inflated.
        hostActivity = activity!!
        rootView = view!!
        hostActivity.windowManager.defaultDisplay.width

        webView = rootView.findViewById(R.id.renamedwebView)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = PaymentWebviewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The WebView stays hidden behind the progress view until onPageFinished shows it.
        webView.visibility = View.GONE
        rootView.findViewById<View>(R.id.renamedprogress).visibility = View.VISIBLE

        arguments?.let { args ->
            checkoutUrl = args.getString("checkout_url", "")
            responseUrl = args.getString("response_url", "")
            trackId = args.getString("track_id", "")
            activateZoomedOutView = args.getBoolean("activate_zoomed_out_view", false)

            if (args.containsKey("autofill_data")) {
                val autofillData = args.getSerializable("autofill_data") as AutofillData?

                autofillData?.let {
                    PaymentTracker.trackEventWithValue("SDKBankPageAutofillDataReceived", trackId)
                    // The bridge is exposed to page scripts as the Android object, which both the
                    // isACSPage call in onPageFinished and the OTP script call into.
                    autofillBridge = AutofillBridge(trackId, it, webView)
                    webView.addJavascriptInterface(autofillBridge, "Android")
                }
            }

            // Interfaces are added before loadUrl because a WebView exposes them to scripts only
            // from the next page load onward.
            webView.addJavascriptInterface(UpiIntentBridge(context, webView), "HTMLOUT")

            if (args.containsKey("title")) {
                args.getString("title", "")
            }

            // Zoomed-out mode honours the page's viewport width and clears every cookie first; the
            // flush persists that removal.
            if (activateZoomedOutView) {
                webView.settings.useWideViewPort = true
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
        }

        // This runs even without arguments, in which case checkoutUrl is still the empty string.
        webView.loadUrl(checkoutUrl)
    }

    inner class PaymentWebviewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith(responseUrl)) {
                endUrlReached = callback.onEndURLReached(url)
                if (endUrlReached) return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // For an autofill session, the value produced by isACSPageJS is passed to
            // Android.isACSPage after every finished page, so the bridge can record whether an ACS
            // page was reached.
            autofillBridge?.let {
                val js = "javascript:Android.isACSPage(${it.autofillData.isACSPageJS()});"
                it.webView.loadUrl(js)
            }
            callback.webviewLoaded()
            // The view is looked up again instead of using the webView field, and every finished
            // page shows it and hides the progress indicator.
            this@PaymentWebview.rootView.findViewById<WebView>(R.id.renamedwebView).visibility = View.VISIBLE
            this@PaymentWebview.rootView.findViewById<View>(R.id.renamedprogress).visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each navigation start is reported to the listener and brings the progress indicator
            // back while the WebView stays visible.
            callback.addPaymentDataURL(url)
            this@PaymentWebview.rootView.findViewById<View>(R.id.renamedprogress).visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Both views are hidden, so the host is left to present the failure after
            // webviewFailure.
            this@PaymentWebview.rootView.findViewById<WebView>(R.id.renamedwebView).visibility = View.GONE
            this@PaymentWebview.rootView.findViewById<View>(R.id.renamedprogress).visibility = View.GONE
            callback.webviewFailure()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            val env = PaymentSdk.environmentData
            // Credentials are supplied only when the configured payments base URL contains the
            // challenging host and basic auth is configured; the first two parsed elements are
            // used as user name and password, and any other challenge gets the default handling.
            if (env != null && env.paymentsBaseUrl.contains(host) && env.paymentsBasicAuth != null) {
                val credentials = env.paymentsBasicAuth.parseArguments()
                handler.proceed(credentials[0], credentials[1])
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }

    inner class SmsRetrievedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only SUCCESS and TIMEOUT statuses are acted on, and any other status code or action
            // is ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

                smsRetrieverStatus?.let {
                    val status = it.statusCode
                    when (status) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            try {
                                PaymentTracker.trackEventWithValue("SDKBankPageAutofillSMSReceived", trackId)
                                // The receiver is registered only while autofillBridge is set,
                                // which the non-null assertion depends on.
                                val acsPageReached = autofillBridge!!.acsPageReached
                                // A null autofillSucceeded counts as not yet succeeded, so each
                                // consent SMS on an ACS page reopens the consent screen until the
                                // bridge records success.
                                if (acsPageReached && autofillBridge?.autofillSucceeded != true) {
                                    startActivityForResult(consentIntent, smsConsentRequestCode)
                                }
                            } catch (e: ActivityNotFoundException) {
                                PaymentTracker.trackEventWithValue("SDKBankPageAutofillConsentError", trackId)
                            }
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            PaymentTracker.trackEventWithValue("SDKBankPageAutofillSMSReceiveTimeout", trackId)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            smsConsentRequestCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    message?.let {
                        PaymentTracker.trackEventWithValues("SDKBankPageAutofillSMSUserConsent", trackId, "given")
                        autofillBridge!!.let { bridge ->
                            val autofillData = bridge.autofillData
                            // Both the regex and the script are required, and without either one
                            // the consented message is dropped.
                            if (autofillData.otpRegex != null && autofillData.autofillJS != null) {
                                val otpPattern = Pattern.compile(autofillData.otpRegex)
                                val otpMatcher = otpPattern.matcher(message)
                                if (otpMatcher.find()) {
                                    // The whole first match is used, so a regex like six digits on
                                    // "code 482913 valid" yields 482913.
                                    val groupFound = otpMatcher.group(0)
                                    // Every XXX in autofillJS is replaced by the match as a quoted
                                    // string, turning value=XXX into value="482913". The script
                                    // then reports true to Android.wasAutofillSuccessful, or false
                                    // if it throws.
                                    val js =
                                        "javascript:(function () {\n" +
                                            "                            try {\n" +
                                            "                                ${autofillData.autofillJS.replace("XXX", "\"%s\"".format(groupFound))} Android.wasAutofillSuccessful(true);\n" +
                                            "                            }\n" +
                                            "                            catch (err) {\n" +
                                            "                                Android.wasAutofillSuccessful(false); }\n" +
                                            "                            }) ()"
                                    bridge.webView.loadUrl(js)
                                }
                            }
                        }
                    }
                } else {
                    PaymentTracker.trackEventWithValues("SDKBankPageAutofillSMSUserConsent", trackId, "denied")
                }
            }
            // Results for request code 105 are forwarded to the page as
            // window.upiIntent.intentAppClosed(resultCode), for example -1 for RESULT_OK.
            105 -> {
                val js = "javascript:window.upiIntent.intentAppClosed($resultCode);"
                webView.loadUrl(js)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(@NonNull context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails immediately, so callback
        // is always set before any page event.
        if (context is PaymentWebViewListener) {
            callback = context
        } else {
            throw ClassCastException("$context must implement PaymentWebviewCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.renamedzpayments_webview, container, false)
    }

    override fun onPause() {
        activity?.applicationContext?.let {
            // Unregistering uses the same condition that onResume used for registering, which
            // keeps the two paired as long as Play services availability and the bridge do not
            // change in between.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) == ConnectionResult.SUCCESS &&
                autofillBridge != null
            ) {
                hostActivity.unregisterReceiver(smsReceiver)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.applicationContext?.let {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) == ConnectionResult.SUCCESS &&
                autofillBridge != null
            ) {
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The SMS consent broadcast comes from Play services, so the receiver is exported;
                // the flag exists from Android 13 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    hostActivity.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
                } else {
                    hostActivity.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
                }
                // A null sender accepts a consent-eligible SMS from any number, and the result
                // arrives as an SMS_RETRIEVED_ACTION broadcast to smsReceiver.
                SmsRetriever.getClient(hostActivity).startSmsUserConsent(null)
            }
        }
    }
}
