package com.calvizo.consumerappsdk.deeplink.analytics.models

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.delegates.createNotNullSettable
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deeplink.helpers.DeeplinkHelper.getDeeplinkUri
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.appsflyer.AppsFlyerTracker
import com.clevertap.android.sdk.CleverTapAPI
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.getActivityFromContext

class DeeplinkEvent {

    /**
     * Raw URL from the launching intent.
     * null when the intent carries no deeplink.
     */
    var currentUrl: String? = null

    /**
     * Deeplink passed to [recordDeeplink]; reset whenever a new intent is captured.
     */
    var deeplink: String? = null

    /**
     * How this session entered the app, resolved from the intent and its launch URL.
     * [recordDeeplink] only fills it in while it is still null.
     *
     * CALVIZO_LINK → host is one of the calvizo link hosts
     * APPSFLYER    → AppsFlyer link
     * CLEVERTAP    → intent extras carry CleverTap notification info
     * FIREBASE     → intent has the from_notification extra
     * WEB          → URL scheme is listed in scheme_array
     * APP_LINK     → any other URL
     * null         → no launch URL
     */
    var source: String? = null

    /**
     * How this deeplink was consumed, overwritten on each recordDeeplink() call:
     *
     * DIRECT   → deeplink was not deferred
     * DEFERRED → deeplink was deferred
     */
    var launchMode: String? = null

    /**
     * Degradation state; NON_DEGRADED is set at the start of every captureActivityIntent call.
     */
    var degradation: String? = null

    // Can be set to null (e.g. UTM params absent from the URL).
    var trackingId: String? by createNotNullSettable()
    var referrer: String? by createNotNullSettable()
    var utmSource: String? by createNotNullSettable()
    var utmCampaign: String? by createNotNullSettable()
    var utmMedium: String? by createNotNullSettable()
    var utmTerm: String? by createNotNullSettable()
    var utmContent: String? by createNotNullSettable()

    // ── helpers ───────────────────────────────────────────────────────────────

    /**
     * Captures the raw intent signals — currentUrl, source, tracking id, referrer, and all UTM params.
     */
    fun captureActivityIntent(activity: Activity) {
        // Returns early without touching any field when the activity or intent is unavailable, so
        // values from an earlier capture remain.
        val intent = activity.getActivityFromContext()?.intent ?: return
        // An intent with neither data nor the "deeplinked_uri" extra leaves every field unchanged.
        val uri = intent.getDeeplinkUri() ?: return
        currentUrl = uri
        deeplink = null  // Reset for the new intent so a stale value does not carry over
        source = resolveSource(intent, uri)
        degradation = "NON_DEGRADED"
        val parsedUri = UrlUtils.parseUrlSafely(uri)
        // The secondary URI is null here because only the launch URL is known at capture time.
        trackingId = queryParam(parsedUri, null, "tracking_id")
        // A null referrer leaves the previous referrer value in place instead of clearing it.
        activity.referrer?.let { activityReferrer ->
            referrer = activityReferrer.toString()
                .removePrefix("android-app://")
                .let {
                    // A referrer equal to this app's own package is an internal launch, so it is
                    // stored as null.
                    if (it == ConsumerAppSdkInit.getCallback().context.packageName) null
                    else it
                }
        }
        // Each UTM param absent from the launch URL is written as null, clearing any earlier
        // value.
        utmSource = queryParam(parsedUri, null, "utm_source")
        utmCampaign = queryParam(parsedUri, null, "utm_campaign")
        utmMedium = queryParam(parsedUri, null, "utm_medium")
        utmTerm = queryParam(parsedUri, null, "utm_term")
        utmContent = queryParam(parsedUri, null, "utm_content")
    }

    /**
     * Records the consumed deeplink and enriches tracking params (tracking_id, UTMs),
     * preferring the deeplink's query params over those of [currentUrl].
     *
     * currentUrl is not touched here; source is only resolved when it is still null.
     */
    fun recordDeeplink(
        context: Context,
        deeplink: String,
        trackingIdOverride: String?,
        isDeferred: Boolean,
    ) {
        // Written before source resolution so the event already holds the deeplink even if source
        // stays null.
        this.deeplink = deeplink

        // A source resolved from the launch URL in captureActivityIntent takes precedence over one
        // derived from the consumed deeplink.
        if (this.source == null) {
            this.source = resolveSource(context.getActivityFromContext()?.intent, deeplink)
        }

        launchMode = if (isDeferred) "DEFERRED"
            else "DIRECT"
        val deeplinkUri = deeplink?.let { UrlUtils.parseUrlSafely(it) }
        val currentUri = currentUrl?.let { UrlUtils.parseUrlSafely(it) }
        // An explicit override wins; otherwise the deeplink's tracking_id, then the launch URL's;
        // null if neither has one.
        trackingId = trackingIdOverride
            ?: queryParam(deeplinkUri, currentUri, "tracking_id")
        utmSource =
            queryParam(deeplinkUri, currentUri, "utm_source")
        utmCampaign =
            queryParam(deeplinkUri, currentUri, "utm_campaign")
        utmMedium = queryParam(deeplinkUri, currentUri, "utm_medium")
        utmContent = queryParam(deeplinkUri, currentUri, "utm_content")
        utmTerm = queryParam(deeplinkUri, currentUri, "utm_term")
    }

    // ── factory ───────────────────────────────────────────────────────────────

    companion object Factory {
        /**
         * The value of [key] in the deeplink's query, else in the secondary (launch) url's query;
         * null when neither has it.
         */
        fun queryParam(deeplinkUri: Uri?, secondaryUri: Uri?, key: String): String? =
            deeplinkUri?.let { with(UrlUtils) { it.getQueryParamSafely(key) } } ?: secondaryUri?.let {
                with(UrlUtils) { it.getQueryParamSafely(key) }
            }

        /**
         * Resolves the source from the intent signals and the launch URL.
         */
        fun resolveSource(intent: Intent?, currentUrl: String?): String? {
            // Without a launch URL there is nothing to classify, so the intent extras alone never set
            // a source.
            val uri = currentUrl?.toUri() ?: return null
            // Order matters: the first matching branch wins, so a calvizo link host opened from a
            // CleverTap notification is still reported as CALVIZO_LINK.
            return when {
                uri.host == ResourceUtils.getString(R.string.calvizo_link_host) || uri.host == ResourceUtils.getString(R.string.calvizo_link_host_v2) -> "CALVIZO_LINK"
                AppsFlyerTracker.isAppLinkHost(uri) -> "APPSFLYER"
                CleverTapAPI.getNotificationInfo(intent?.extras).fromCleverTap -> "CLEVERTAP"
                intent?.getBooleanExtra("from_notification", false) == true -> "FIREBASE"
                ConsumerAppSdkInit.getCallback().context.resources?.getStringArray(R.array.scheme_array)
                    ?.contains(uri.scheme) ?: false -> "WEB"

                else -> "APP_LINK"
            }
        }

        /**
         * Creates an event, captures the activity intent when the context is an Activity,
         * and records the given deeplink as non-deferred.
         */
        fun create(context: Context, deeplink: String): DeeplinkEvent =
            DeeplinkEvent().apply {
                (context as? Activity)?.let { captureActivityIntent(it) }
                // Runs after captureActivityIntent so the launch URL is available as the fallback
                // for tracking params.
                recordDeeplink(context, deeplink, null, false)
            }
    }
}
