package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import timber.log.Timber

/**
 * Login state and the phone number helpers of the login screens: validation and formatting of the
 * typed number, the terms text with its links, and the one-time phone number hint prompt.
 */
object LoginUtils {
    /**
     * Request code under which the login fragments receive the phone number hint result.
     */
    const val PHONE_HINT_REQUEST_CODE = 6843

    private const val DOMESTIC_NUMBER_LENGTH = 10

    /**
     * Set once the hint prompt was shown, so it is offered at most once per process.
     */
    @JvmField
    var isPrompted: Boolean = false

    var phoneHintShown: Boolean = false

    /**
     * Set after an access token was fetched from the Zomato app during login.
     */
    var setTokenFetched: Boolean = false

    var isLoginFlowActive: Boolean = false

    /**
     * Whether the login screen's focus should pop the keyboard on the next resume.
     */
    var flag: Boolean = false

    /**
     * Whether the user already granted the Zomato login consent in this process.
     */
    var consentGranted: Boolean = false

    fun isLoggedIn(): Boolean = AppUserState.isLoggedIn()

    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /**
     * Dev builds skip asking the Zomato app whether a token can be had.
     */
    fun isBypassEnabled(): Boolean = HostAppUtils.isDevFlavor()

    /**
     * Saved addresses belong to an account, so they are offered only to a logged in user.
     */
    fun isSavedAddressFeatureEnabled(): Boolean = isLoggedIn()

    /**
     * Whether the digits of the phone number count between the two lengths, both included; for
     * example (10, 10, "98765 43210") is true.
     */
    fun checkMediaSizeAsync(minLength: Int, maxLength: Int, phoneNumber: String?): Boolean {
        val digits = phoneNumber.orEmpty().count { it.isDigit() }
        return digits in minLength..maxLength && phoneNumber.orEmpty().all { it.isDigit() || it == ' ' || it == '-' }
    }

    /**
     * A domestic number: ten digits once a country code and separators are stripped.
     */
    fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        return formatPhoneNumber(phoneNumber).length == DOMESTIC_NUMBER_LENGTH
    }

    fun isValidNumber(phoneNumber: String?): Boolean = isValidPhoneNumber(phoneNumber)

    /**
     * The last ten digits of the number, dropping a leading country code, spaces and dashes; for
     * example "+91 98765-43210" gives "9876543210".
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() }
        return if (digits.length > DOMESTIC_NUMBER_LENGTH) digits.takeLast(DOMESTIC_NUMBER_LENGTH) else digits
    }

    fun formatNumber(phoneNumber: String): String = formatPhoneNumber(phoneNumber)

    /**
     * Shows the terms text, whose links (html anchors) open in the web view.
     */
    fun createTermsText(context: Context, textView: TextView, termsText: String?) {
        val spanned = HtmlCompat.fromHtml(termsText.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spanned)
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { urlSpan ->
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            builder.removeSpan(urlSpan)
            builder.setSpan(UrlClickableSpan(context, urlSpan.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTermsText(context: Context, textView: TextView, termsText: String?) =
        createTermsText(context, textView, termsText)

    fun setupTermsText(context: Context, textView: TextView, termsText: String?) =
        createTermsText(context, textView, termsText)

    /**
     * Opens the phone number hint picker; its result reaches the fragment under
     * [PHONE_HINT_REQUEST_CODE].
     */
    fun requestPhoneNumberHint(fragment: Fragment?) {
        val activity = fragment?.activity ?: return
        try {
            val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
            val pendingIntent = Credentials.getClient(activity).getHintPickerIntent(hintRequest)
            fragment.startIntentSenderForResult(
                pendingIntent.intentSender,
                PHONE_HINT_REQUEST_CODE,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun showPrompt(fragment: Fragment?) = requestPhoneNumberHint(fragment)
}
