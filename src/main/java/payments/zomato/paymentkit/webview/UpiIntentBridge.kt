package payments.zomato.paymentkit.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Javascript bridge that hands the installed UPI apps to the web view's script
 * and launches the app the user picks
 */
class UpiIntentBridge(
    context: Context?,
    webview: WebView
) {

    /**
     * Weak references let the activity and web view be released even if the page keeps this bridge
     * reachable.
     */
    val contextRef = WeakReference(context)
    val webViewRef = WeakReference(webview)
    /**
     * Filled by buildUpiAppsJson and never cleared, so entries from earlier queries remain.
     */
    val appsByPackage: HashMap<String, ResolveInfo> = hashMapOf()

    @JavascriptInterface
    @Synchronized
    fun inVokeUpiFlow(paymentData: String?) {

        contextRef.get()?.let {

            // The JSON goes inside a single-quoted script string; an empty string is sent when no
            // live activity is available.
            val command = "javascript:window.upiIntent.setUpiIntentApps('${buildUpiAppsJson()}')"

            // JavaScript interface calls arrive off the main thread, so loadUrl is posted to the
            // web view's own thread.
            webViewRef.get()?.post {
                webViewRef.get()?.loadUrl(command)
            }
        }
    }

    /**
     * Returns "" when the context is gone, is not an Activity, or is finishing or destroyed. For
     * example, two apps labelled A and B give {"A":"<package of A>","B":"<package of B>"}. Two
     * apps with the same label keep only the last one in the JSON, while both stay in
     * appsByPackage.
     */
    fun buildUpiAppsJson(): String {

        val context = contextRef.get() as? Activity?

        context?.let {

            val savedContext = if (!context.isFinishing and
                !context.isDestroyed
            ) context else null

            return if (savedContext != null) {

                val gson = Gson()
                val upiAppMap = HashMap<String, String>()

                val getPaymentIntent = Uri.Builder().apply {
                    scheme("upi")
                    authority("pay")
                }

                val targetIntent: Intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(getPaymentIntent.toString())
                }

                val packageManager = savedContext.packageManager
                packageManager.queryIntentActivities(targetIntent, 0).forEach {
                    upiAppMap[it.loadLabel(packageManager).toString()] =
                        it.activityInfo.packageName
                    appsByPackage[it.activityInfo.packageName] = it
                }

                gson.toJson(upiAppMap)
            } else ""

        } ?: let { return "" }
    }

    @JavascriptInterface
    @Synchronized
    fun upiAppClicked(label: String?, intentUrl: String?) {

        val context = contextRef.get() as? Activity
        val savedContext =
            if (context != null && !context.isFinishing and !context.isDestroyed) context else null

        if(savedContext != null){

            val upiAppsIntent = Intent(Intent.ACTION_VIEW)

            if(appsByPackage.isNotEmpty()){

                // The entry is looked up with the label argument as the key; with no match nothing
                // is launched.
                appsByPackage[label]?.let {

                    // The explicit component sends the intent straight to the chosen app, with no
                    // chooser shown.
                    val upiAppComponent = ComponentName(it.activityInfo.applicationInfo.packageName,
                        it.activityInfo.name)

                    val getPaymentIntent = Uri.Builder().apply {
                        scheme("upi")
                        authority("pay")
                    }

                    upiAppsIntent.data = Uri.parse(
                        Uri.parse(intentUrl).buildUpon().toString()
                    )

                    upiAppsIntent.component = upiAppComponent

                    // Request code 105 marks this launch; its result arrives in the activity's
                    // onActivityResult.
                    savedContext.startActivityForResult(upiAppsIntent, 105)
                }
            }
        }
    }
}
