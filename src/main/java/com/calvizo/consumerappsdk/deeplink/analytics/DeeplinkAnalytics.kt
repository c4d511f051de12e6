/*
 * Records analytics around a session deeplink. setSessionDeeplink stores the event and url that
 * later reports attach to, and createDeeplinkEvent builds such an event for a deferred link before
 * storing it. reportDeeplinkEvent and logDeeplinkEvent send named events against that stored
 * event, or a dev-logging event when none has been set, so setSessionDeeplink must run first for
 * the normal path. handleDeferredResult and handleDeferredError turn an AppsFlyer deep link result
 * into these reports. trackUnsupportedDeeplink builds a fresh event for a link that could not be
 * routed, except for the cases it counts as handled.
 */
package com.calvizo.consumerappsdk.deeplink.analytics

import android.content.Context
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.deeplink.DeeplinkEvent as JumboDeeplinkEvent
import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent
import com.calvizo.base.utility.extensions.dumpThread
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.consumerappsdk.deeplink.analytics.models.DeeplinkEvent
import com.calvizo.consumerappsdk.deeplink.analytics.models.DeeplinkEventProvider
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import timber.log.Timber

object DeeplinkAnalytics {
    /**
     * Assigned only in setSessionDeeplink; reading it before then throws, which is why
     * reportDeeplinkEvent checks isInitialized.
     */
    lateinit var sessionEvent: DeeplinkEvent
    /**
     * The url of the current session deeplink, also sent as source_deeplink in DEEPLINK_ERROR
     * events.
     */
    var sourceDeeplink: String? = null
        private set

    /**
     * Copies each field of the event into a jumbo deeplink row, with currentUrl as sourceDeeplink
     * and deeplink as deeplink, and tracks that row.
     */
    fun sendDeeplinkEvent(event: DeeplinkEvent, eventName: String, metadata: String?, error: String?) {
        val logString =
            "$eventName fired for deeplink: ${event.deeplink}, metadata: $metadata, error: $error"
        Timber.d(logString)
        var deeplinkEvent = JumboDeeplinkEvent.Builder(eventName)
            .sourceDeeplink(event.currentUrl)
            .deeplink(event.deeplink)
            .sourceName(event.source)
            .deeplinkType(event.launchMode)
            .mode(event.degradation)
            .referrer(event.referrer)
            .utmSource(event.utmSource)
            .utmCampaign(event.utmCampaign)
            .utmMedium(event.utmMedium)
            .utmTerm(event.utmTerm)
            .utmContent(event.utmContent)
            .trackingId(event.trackingId)
            .error(error)
            .apply {
                // On errors the metadata carries the current thread's stack dump
                var finalMetadata = metadata
                // With an error, the metadata becomes the given metadata plus a newline and the
                // dump, or the dump alone; with no error and null metadata, metadata() is never
                // called.
                error?.let {
                    val dumpThread = Thread.currentThread()
                    finalMetadata = if (metadata != null) {
                        metadata + "\n" + dumpThread.dumpThread(dumpThread.stackTrace)
                    } else {
                        dumpThread.dumpThread(dumpThread.stackTrace)
                    }
                }
                finalMetadata?.let { metadata(it) }
            }
            .build()
        CalvizoAnalytics.getJumbo().track(DeeplinkEventProvider(deeplinkEvent, 0))
    }

    fun reportDeeplinkEvent(eventName: String, rawData: String?, error: String?) {
        // A null error or rawData is sent as an empty string in the dev-logging metadata map.
        if (!DeeplinkAnalytics::sessionEvent.isInitialized) {
            // No session deeplink has been set yet
            var devLoggingEvent = DevLoggingEvent.createBuilder("SESSION_DEEPLINK_EVENT_NOT_PRESENT")
            .errorDescription(eventName).metadata(
            mapOf(
                "error_type" to (error ?: ""),
                "metadata" to (rawData ?: ""),
            ),
        ).build()
            CalvizoAnalytics.getJumbo().track(DevLoggingEventProvider(devLoggingEvent, 0))
        } else {
            sendDeeplinkEvent(sessionEvent, eventName, rawData, error)
        }
    }

    fun logDeeplinkEvent(eventName: String, rawData: String? = null) {
        reportDeeplinkEvent(eventName, rawData, error = null)
    }

    fun handleDeferredResult(context: BaseHomeActivity, result: DeepLinkResult, deepLinkObj: DeepLink, rawData: String?, deferred: Boolean) {

        // A session event is created only for deferred results that carry raw data, using the
        // link's media source and campaign as the utm source and campaign; it runs first so the
        // log below attaches to it.
        if (deferred && rawData != null) {
            createDeeplinkEvent(rawData, "APPSFLYER", deepLinkObj.mediaSource, deepLinkObj.campaign)
        }
        DeeplinkAnalytics.logDeeplinkEvent("DEFERRED_CLIENT_DEEPLINK_RECEIVED", result.toString())
        // FOUND logs the deep link object; ERROR goes to handleDeferredError with an error such as
        // "APPSFLYER_" plus the error name, or "APPSFLYER_null" when the result has no error; any
        // other status logs nothing more.
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                DeeplinkAnalytics.logDeeplinkEvent("DEFERRED_CLIENT_RESULT_FOUND", deepLinkObj.toString())
            }

            DeepLinkResult.Status.ERROR -> {
                DeeplinkAnalytics.handleDeferredError(context, rawData ?: "", result.toString(), "APPSFLYER_${result.error?.name}")
            }
            else -> {return}
        }
    }

    /**
     * Deeplink and referrer stay null, and a null utm source or campaign argument falls back to
     * the url's query parameter. The NON_DEGRADED value is overwritten by setSessionDeeplink, and
     * the result is never null because currentUrl is always set.
     */
    fun createDeeplinkEvent(url: String, source: String?, utmSource: String?, utmCampaign: String?): DeeplinkEvent? {
        val deeplinkEvent = DeeplinkEvent().apply {
            currentUrl = url
            deeplink = null
            this.source = source ?: DeeplinkEvent.resolveSource(null, currentUrl)
            degradation = "NON_DEGRADED"
            launchMode = "DEFERRED"
            val uri = UrlUtils.parseUrlSafely(url)
            trackingId = DeeplinkEvent.queryParam(null, uri, "tracking_id")
            referrer = null
            this.utmSource = utmSource ?: DeeplinkEvent.queryParam(null, uri, "utm_source")
            this.utmCampaign = utmCampaign ?: DeeplinkEvent.queryParam(null, uri, "utm_campaign")
            utmMedium = DeeplinkEvent.queryParam(null, uri, "utm_medium")
            utmTerm = DeeplinkEvent.queryParam(null, uri, "utm_term")
            utmContent = DeeplinkEvent.queryParam(null, uri, "utm_content")
        }
        setSessionDeeplink(deeplinkEvent, "INIT_FROM_DEFERRED")
        return deeplinkEvent
    }

    fun setSessionDeeplink(event: DeeplinkEvent, initType: String): DeeplinkEvent? {
        // An event without currentUrl is ignored and leaves the previous session event in place.
        val deeplink = event.currentUrl ?: return null
        sessionEvent = event
        sourceDeeplink = deeplink
        val activeSessionModel = SessionLaunchModel(deeplink = deeplink)
        val sessionAttributes = AnalyticsIdentity.sessionAttributes
        // Session details are replaced and onEvent is fired only when the new launch model's hash
        // differs from the stored one.
        if (activeSessionModel.hashCode() != sessionAttributes.sessionDetails.hashCode()) {
            sessionAttributes.sessionDetails = activeSessionModel
            sessionAttributes.onEvent()
        }
        // The event is already stored as sessionEvent, so the degradation set here is what later
        // reports send; DEEPLINK_RECEIVED then carries metadata such as
        // {init_type=INIT_FROM_DEFERRED}.
        event.degradation =
            if (QuickDeliveryLib.getQuickDeliverySDKCallback().isDegraded()) "DEGRADED" else "NON_DEGRADED"
        DeeplinkAnalytics.logDeeplinkEvent(
            "DEEPLINK_RECEIVED",
            mapOf("init_type" to initType).toString(),
        )
        return event
    }

    fun trackUnsupportedDeeplink(context: Context, rawData: String, error: String?, metadata: String? = null) {
        val parsedUri = Uri.parse(rawData)
        // Some links count as handled rather than failed: home always, login only while the user
        // is logged in, and any other host whose raw string contains the store app manager url; a
        // logged-out login link falls through to failure reporting.
        when (parsedUri.host) {
            "home" -> {
                logDeeplinkEvent("DEEPLINK_HANDLED", rawData)
                return
            }

            "login" -> {
                if (LoginUtils.isLoggedIn()) {
                    logDeeplinkEvent("DEEPLINK_HANDLED", rawData)
                    return
                }
            }

            else -> {
                if (rawData.contains(ConsumerAppSdkInit.getCallback().getPlayStoreAppManagerUrl())) {
                    logDeeplinkEvent("DEEPLINK_HANDLED", rawData)
                    return
                }
            }
        }

        // Failures use a fresh event built from context and rawData, not the session event, and
        // are sent both as a DEEPLINK_FAILED row and as a DEEPLINK_ERROR event carrying the
        // session's sourceDeeplink.
        val event = DeeplinkEvent.create(context, rawData)
        sendDeeplinkEvent(event, "DEEPLINK_FAILED", metadata, error)
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to "DEEPLINK_ERROR",
                "deeplink" to event.deeplink,
                "source_name" to event.source,
                "source_deeplink" to sourceDeeplink,
            ),
        )
    }

    fun handleDeferredError(context: Context, rawData: String, metadata: String?, error: String?) {
        // The error is reported twice: once against the session event, or as a dev-logging event
        // if none exists, and once as a failure of the raw link, whose metadata gains a stack dump
        // when error is non-null.
        reportDeeplinkEvent("DEFERRED_CLIENT_RESULT_ERROR", metadata, error)
        trackUnsupportedDeeplink(context, rawData, error, metadata)
    }
}
