package com.zomato.android.zcommons.webview.helpers

import android.net.MailTo
import android.net.Uri
import java.lang.ref.WeakReference

/****************************************
 *         Weak Reference Holder        *
 ****************************************/
class WebViewInteractionHolder(interaction: WebViewInteraction) {
    interface WebViewInteraction {
        fun logEvent(impressionData: String)
        fun fireDeeplink(impressionData: String?)
        fun showError(impressionData: String)
        fun showAlert(title: String?, message: String?, positiveButton: String?, negativeButton: String?)
        fun closeWebView()
        fun loadUrl(impressionData: String?)
        fun handleLink(impressionData: String)
        fun finishActivity()
        fun openUri(uri: Uri)
    }

    /**
     * The activity or fragment implementing the interaction is held weakly, so this holder never
     * keeps it alive; callers must expect get() to return null once it has been collected.
     */
    @JvmField
    val interactionRef: WeakReference<WebViewInteraction> = WeakReference(interaction)

    /**
     * Handles the urls the page opens outside the web view: a "tel:" url places the call and a
     * "mailto:" url opens an email to its addresses. True when the url was handled; false for
     * every other url, and once the interaction is gone.
     */
    fun shouldOverrideUrl(url: String): Boolean {
        val interaction = interactionRef.get() ?: return false
        return when {
            url.startsWith("tel:") -> {
                interaction.openUri(Uri.parse(url))
                true
            }
            MailTo.isMailTo(url) -> {
                val mailTo = MailTo.parse(url)
                interaction.showAlert(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
                true
            }
            else -> false
        }
    }
}
