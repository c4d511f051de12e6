/*
 * Resolves short links through a repository and hands the resolved target to the home activity.
 * Links arrive either from a launching intent or from the Play install referrer on first launch.
 * handleDeeplinkIntent filters intent links by host before calling performDeeplinking, while
 * handleInstallReferrerOnFirstAppLaunch reads the referrer string and calls it with isDeferred
 * set. performDeeplinking runs one resolution at a time in deeplinkJob, logs each stage through
 * DeeplinkAnalytics and dispatches on the main thread through the activity held by callback.
 * Failures are caught and reported as analytics events rather than rethrown.
 */
package com.calvizo.consumerappsdk.libraries.blinkitlink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.deeplink.DeeplinkEvent
import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.calvizo.consumerappsdk.libraries.blinkitlink.repository.CalvizoLinkRepository
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivityCallbacks
import com.zomato.commons.helpers.ResourceUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * As a CoroutineScope, every bare launch in this object takes the context built by the
 * coroutineContext getter.
 */
object CalvizoLink : CoroutineScope {
    /**
     * Lazy, so the repository is only constructed when the first link is actually resolved.
     */
    private val repository: Lazy<CalvizoLinkRepository> = lazy { CalvizoLinkRepository() }
    /**
     * Job of the resolution in flight; performDeeplinking checks it so that only one link resolves
     * at a time.
     */
    private var deeplinkJob: Job? = null

    /**
     * Must be set before a resolution finishes, since its activity is the dispatch target; if it
     * is null at that point, the link is reported as CALVIZO_LINK_CALLBACK_NOT_FOUND and not
     * opened.
     */
    var callback: BaseHomeActivityCallbacks? = null

    /**
     * The getter runs on each access, so every launch gets the process lifecycle scope's context,
     * the IO dispatcher and a handler whose empty body discards any exception that escapes the
     * coroutine's own catch.
     */
    override val coroutineContext: CoroutineContext
        get() = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext + Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {}
        }

    /**
     * Flattens referrer details into a map whose toString is sent as analytics metadata.
     */
    private fun ReferrerDetails.toReferrerMap() = buildMap {
        put("install_version", installVersion)
        put("install_referrer", installReferrer)
        put("referrer_click_timestamp_server_seconds", referrerClickTimestampServerSeconds)
        put("referrer_click_timestamp_seconds", referrerClickTimestampSeconds)
        put("install_begin_timestamp_server_seconds", installBeginTimestampServerSeconds)
        put("install_begin_timestamp_seconds", installBeginTimestampSeconds)
    }


    /**
     * Links with no data string, or whose host matches neither host resource, are dropped without
     * any event. For example, a link whose host equals calvizo_link_host is passed on to
     * performDeeplinking unchanged.
     */
    fun handleDeeplinkIntent(context: BaseHomeActivity, intent: Intent?) {
        intent?.dataString?.let { link ->
            val uri = Uri.parse(link)

            // A link without a host yields a null host, which falls to the else branch and counts
            // as unsupported.
            val isSupported = when (uri?.host) {
                ResourceUtils.getString(R.string.calvizo_link_host) -> true
                ResourceUtils.getString(R.string.calvizo_link_host_v2) -> true
                else -> false
            }

            val data = if (isSupported) link else null
            data?.let { performDeeplinking(context, link = it) }
        }
    }

    /**
     * utmSource and error are always assigned, even when null, but metadata is only assigned when
     * non-null, so the builder keeps its own value otherwise.
     */
    fun sendDeeplinkEvent(eventName: String, utmSource: String? = null, metadata: String? = null, error: String? = null) {
        val event = DeeplinkEvent.Builder(eventName).apply {
            this.utmSource = utmSource
            this.error = error
            metadata?.let { this.metadata = it }
        }.build()
        CalvizoAnalytics.jumbo.track { event }
    }

    /**
     * If the previous job is still active, the new link is logged as a dev event and discarded,
     * not queued. Otherwise a coroutine is started and this call returns at once.
     */
    fun performDeeplinking(context: Context, link: String, isDeferred: Boolean = false) {
        try {
            deeplinkJob?.let {
                if (it.isActive) {
                    val event = DevLoggingEvent.createBuilder("CALVIZO_LINK_PERFORM_WHILE_ACTIVE").apply {
                        errorDescription = link
                    }.build()
                    CalvizoAnalytics.jumbo.track { event }
                    return
                }
            }

            // Set up new deeplink job
            val newJob = launch {
                try {
                    // The host passed to the repository is v2 only when the link's host matches it
                    // exactly; every other host, including unsupported ones from the install
                    // referrer, falls back to the v1 host.
                    // A response without a body throws here and is logged by the catch below.
                    val calvizoLinkResponse = repository.value.resolveLink(
                        if (Uri.parse(link)?.host == ResourceUtils.getString(R.string.calvizo_link_host_v2)) ResourceUtils.getString(R.string.calvizo_link_host_v2) else ResourceUtils.getString(
                            R.string.calvizo_link_host
                        ), link
                    )!!

                    // A missing trackingId is reported but does not stop the flow; the link is
                    // still dispatched with a null trackingId.
                    val trackingId = calvizoLinkResponse.trackingId
                    if (trackingId == null) DeeplinkAnalytics.handleDeferredError(context, link, calvizoLinkResponse.toString(), "CALVIZO_LINK_TRACKING_ID_NOT_FOUND")
                    trackingId?.let { DeeplinkAnalytics.sessionEvent?.trackingId = it }

                    DeeplinkAnalytics.logDeeplinkEvent("DEFERRED_CLIENT_DEEPLINK_RECEIVED", calvizoLinkResponse.toString())
                    val resultLink = calvizoLinkResponse.link
                    // A null or blank resolved link is reported as CALVIZO_LINK_EMPTY_LINK and
                    // ends the coroutine before any dispatch.
                    if (!resultLink.isNullOrBlank()) DeeplinkAnalytics.logDeeplinkEvent("DEFERRED_CLIENT_RESULT_FOUND", resultLink)
                    else {
                        DeeplinkAnalytics.handleDeferredError(context, link, calvizoLinkResponse.toString(), "CALVIZO_LINK_EMPTY_LINK")
                        return@launch
                    }

                    // Handle the link via callback
                    callback?.let {
                        DeeplinkAnalytics.logDeeplinkEvent("DEFERRED_CLIENT_DEEPLINK_HANDLED", resultLink)
                        // Dispatch is switched to the main thread because it works with the
                        // callback's activity.
                        withContext(Dispatchers.Main) {
                            BaseHomeActivity.dispatchCalvizoLink(it.activity, resultLink, isDeferred, trackingId, calvizoLinkResponse.metadata)
                        }
                    } ?: DeeplinkAnalytics.handleDeferredError(context, link, null, "CALVIZO_LINK_CALLBACK_NOT_FOUND")
                } catch (ex: Throwable) {
                    Timber.d(ex)
                    // Failures for links with either supported host go through
                    // handleDeferredError. Any other link, such as a referrer string with a
                    // different host, is logged only as a dev event carrying the stack trace.
                    if (Uri.parse(link)?.host == ResourceUtils.getString(R.string.calvizo_link_host) || Uri.parse(link)?.host == ResourceUtils.getString(R.string.calvizo_link_host_v2)) {
                        DeeplinkAnalytics.handleDeferredError(context, link, ex.stackTraceToString(), "CALVIZO_LINK_EXCEPTION")
                    } else {
                        val event = DevLoggingEvent.createBuilder("CALVIZO_LINK_EXCEPTION").apply {
                            errorDescription = link
                            metadata += mapOf("metadata" to ex.stackTraceToString())
                        }.build()
                        CalvizoAnalytics.jumbo.track { event }
                    }
                }
            }
            // Storing the new job here is what lets the active check at the top of the next call
            // see this resolution.
            deeplinkJob?.cancel()
            deeplinkJob = newJob
        } catch (t: Throwable) {
            Timber.d(t)
            DeeplinkAnalytics.trackUnsupportedDeeplink(context, link, "CALVIZO_LINK_URI_PARSING_ERROR", t.stackTraceToString())
        }
    }

    // Helper function to handle install referrer flow
    fun handleInstallReferrerOnFirstAppLaunch(context: Context) {
        // startConnection returns immediately and its results arrive later through the listener.
        // The surrounding catch therefore only covers building the client and starting the
        // connection.
        launch {
            try {
                sendDeeplinkEvent("INSTALL_REFERRER_SETUP_STARTED")

                val installReferrerClient = InstallReferrerClient.newBuilder(context).build()
                installReferrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    sendDeeplinkEvent("INSTALL_REFERRER_SETUP_SUCCESS")
                                    // A null here throws into the catch below, which reports
                                    // INSTALL_REFERRER_REFERRER_DETAILS_FETCH_FAILED. The finally
                                    // block then ends the connection on every path through this OK
                                    // branch.
                                    val referrerDetails = installReferrerClient.installReferrer!!
                                    sendDeeplinkEvent("INSTALL_REFERRER_RESULT_FOUND", metadata = referrerDetails.toReferrerMap().toString())
                                    val link = referrerDetails.installReferrer!!

                                    // A blank referrer string ends the flow without a deeplink
                                    // event.
                                    if (!link.isBlank()) {
                                        sendDeeplinkEvent("INSTALL_REFERRER_DEEPLINKING_STARTED", link, referrerDetails.toReferrerMap().toString())
                                        // A session deeplink event is created only for the two
                                        // supported hosts. Other referrer strings still reach
                                        // performDeeplinking, which resolves them against the v1
                                        // host.
                                        if (Uri.parse(link)?.host == ResourceUtils.getString(R.string.calvizo_link_host) || Uri.parse(link)?.host == ResourceUtils.getString(
                                                R.string.calvizo_link_host_v2
                                            )
                                        ) DeeplinkAnalytics.createDeeplinkEvent(link, null, null, null)

                                        // isDeferred is forwarded to dispatchCalvizoLink to mark
                                        // the link as coming from the install referrer.
                                        performDeeplinking(context, link, isDeferred = true)
                                    }
                                } catch (ex: Throwable) {
                                    Timber.d(ex)
                                    sendDeeplinkEvent("INSTALL_REFERRER_EXCEPTION", metadata = ex.stackTraceToString(), error = "INSTALL_REFERRER_REFERRER_DETAILS_FETCH_FAILED")
                                } finally {
                                    installReferrerClient.endConnection()
                                }
                            }
                            else -> sendDeeplinkEvent(
                                "INSTALL_REFERRER_EXCEPTION", error = when (responseCode) {
                                    // Each listed non-OK response code maps to its own error
                                    // label; any other code is reported as UNKNOWN.
                                    InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> "INSTALL_REFERRER_DEVELOPER_ERROR"
                                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> "INSTALL_REFERRER_FEATURE_NOT_SUPPORTED"
                                    InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> "INSTALL_REFERRER_PERMISSION_ERROR"
                                    InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> "INSTALL_REFERRER_SERVICE_DISCONNECTED"
                                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> "INSTALL_REFERRER_SERVICE_UNAVAILABLE"
                                    else -> "UNKNOWN"
                                }
                            )
                        }
                    }

                    // Ends the connection and reports the disconnect as an exception event.
                    override fun onInstallReferrerServiceDisconnected() {
                        installReferrerClient.endConnection()
                        sendDeeplinkEvent("INSTALL_REFERRER_EXCEPTION", error = "INSTALL_REFERRER_SERVICE_DISCONNECTED")
                    }
                })
            } catch (ex: Throwable) {
                Timber.d(ex)
                sendDeeplinkEvent("INSTALL_REFERRER_EXCEPTION", metadata = ex.stackTraceToString(), error = "INSTALL_REFERRER_CONNECTION_START_FAILED")
            }
        }
    }

    interface DeeplinkResultCallback
}
