/*
 * Reports per-request network metrics to Jumbo once Cronet says a request has finished.
 * recordResponse runs first and stores the OkHttp request, the response and any failure reason
 * under the request URL. reportFinished then takes that entry out of the cache and passes it to
 * reportMetrics, which fills in an AppRequestMetric. The metric mixes Cronet timings, response
 * headers, device and network state, and component details. Hosts that NetworkUtils treats as
 * untracked are never cached or reported.
 */
package com.zomato.commons.perftrack

import android.os.Build
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric.ConnectionState
import com.library.zomato.jumbo2.tables.AppRequestRemoteMetaData
import com.zomato.commons.common.NetworkLogger
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Request
import okhttp3.Response
import org.chromium.net.RequestFinishedInfo
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

internal class RequestMetricsReporter(
    private val tag: String,
    private val componentInfo: NetworkLogger?
) {

    /**
     * Entries are keyed by the full URL string, so two requests to the same URL in flight at once
     * overwrite each other. The concurrent map allows puts and removals from different threads.
     */
    private val responseCache = ConcurrentHashMap<String, RequestResponseWrapper>(50)

    fun recordResponse(request: Request, response: Response) {
        if (!NetworkUtils.isUntrackedHost(request.url.host)) {
            // The failure reason is null for a successful response with a body. Otherwise it is
            // extracted from the body.
            responseCache[request.url.toString()] =
                RequestResponseWrapper(request, response,
                    if (response.isSuccessful && response.body != null) null
                    else extractFailureReason(response)
                )
        }
    }

    /**
     * A body of {"message":"timeout"} gives "timeout". An empty body, or JSON without a message
     * key, gives "". A body that is not valid JSON falls back to the body object's string form.
     */
    private fun extractFailureReason(response: Response): String =
        try {
            val bodyStr = NetworkUtils.readBodyAsString(response)
            if (bodyStr.isEmpty()) ""
            else JSONObject(bodyStr).optString("message")
        } catch (e: Exception) {
            response.body!!.toString()
        }

    /**
     * Reports the metrics of a request that Cronet finished, with the request and response that
     * recordResponse cached under its URL; a request never recorded is skipped.
     */
    fun reportFinished(finishedInfo: RequestFinishedInfo) {
        // Removing the entry means each recorded response is reported at most once and does not
        // stay in the cache.
        val wrapper = responseCache.remove(finishedInfo.url) ?: return
        reportMetrics(
            finishedInfo,
            wrapper.request,
            wrapper.response,
            finishedInfo.responseInfo?.negotiatedProtocol,
            finishedInfo.exception?.javaClass?.simpleName ?: wrapper.failedResponseReason
        )
    }

    fun reportMetrics(
        finishedInfo: RequestFinishedInfo,
        initialRequest: Request,
        finalResponse: Response,
        protocol: String?,
        errorType: String?
    ) {
        if (NetworkUtils.isUntrackedHost(initialRequest.url.host)) {
            return
        }
        // Responses marked cacheable get an extra "AkamaiCacheInfo" event carrying the cache
        // headers.
        if (finalResponse.header("X-Check-Cacheable")
                ?.equals("YES", ignoreCase = true) == true) {
            val jumboEventRecord = AnalyticsEvent2.builder()
            jumboEventRecord.eventName = "AkamaiCacheInfo"
            jumboEventRecord.var1 = initialRequest.url.toString()
            jumboEventRecord.var2 = finalResponse.header("X-Cache")
            jumboEventRecord.var3 = finalResponse.header("Akamai-Cache-Status")
            jumboEventRecord.var4 = finalResponse.header("X-Check-Cacheable")
            Jumbo.trackRecord(jumboEventRecord.build())
        }

        val builder = AppRequestMetric.Builder()
        builder.component = componentInfo?.getComponentName() ?: ""
        componentInfo?.getAppType()?.also { builder.appType = it }
        componentInfo?.getAppVersion()?.also { builder.appVersion = it }
        builder.deviceName = Build.MANUFACTURER + " " + Build.MODEL
        builder.osVersion = Build.VERSION.SDK_INT.toString()
        builder.requestMethod = initialRequest.method
        // OkHttp's contentLength may be -1 when the length is unknown; only a missing body maps to
        // 0.
        builder.requestPayloadSize = initialRequest.body?.contentLength() ?: 0L
        builder.requestContentType = initialRequest.header("Content-Type") ?: ""
        builder.requestContentEncoding = initialRequest.header("Content-Encoding") ?: ""
        builder.requestAcceptEncoding = initialRequest.header("Accept-Encoding") ?: ""
        builder.protocol = protocol ?: ""
        builder.responseCode = finalResponse.code
        val responseTime = finishedInfo.metrics?.totalTimeMs ?: 0L
        // When Cronet gives no total time, for example with sent at 1200 and received at 1500, the
        // response time is taken from OkHttp as 300 ms.
        builder.responseTime =
            if (responseTime == 0L) finalResponse.receivedResponseAtMillis - finalResponse.sentRequestAtMillis
            else responseTime
        builder.responseContentType = finalResponse.header("Content-Type") ?: ""
        builder.responseContentEncoding = finalResponse.header("Content-Encoding") ?: ""
        builder.responseAcceptEncoding = finalResponse.header("Accept-Encoding") ?: ""
        builder.responsePayloadSize = finalResponse.body?.contentLength() ?: 0L
        builder.tlsVersion = finalResponse.handshake?.tlsVersion?.name ?: ""
        builder.networkType = NetworkUtils.getConnectionType(AppContextHolder.context!!)
        builder.networkOperator = NetworkUtils.getNetworkOperatorName2(AppContextHolder.context!!)
        builder.networkOperatorType =  NetworkUtils.networkCarrierCode
        builder.countryId = 0
        // With connectEnd at 1000 and connectStart at 940 this gives 60. A missing start counts as
        // 0, so the result is the raw end time, and a missing end gives 0.
        builder.connectTime = finishedInfo.metrics?.connectEnd?.let {
            it.time - (finishedInfo.metrics?.connectStart?.time ?: 0L)
        } ?: 0L
        builder.resolveTime = finishedInfo.metrics?.dnsEnd?.let {
            it.time - (finishedInfo.metrics?.dnsStart?.time ?: 0L)
        } ?: 0L
        // The HTTP status message is reported only for non-2xx responses.
        builder.errorMessage = if (finalResponse.isSuccessful) "" else finalResponse.message
        // The request's own X-Request-Id is used first, then the response trace id, then an empty
        // string.
        builder.requestId = initialRequest.header("X-Request-Id")
            ?: finalResponse.header("x-gr-trace-id")
            ?: ""
        builder.akamaiRequestId = finalResponse.header("X-Akamai-Request-ID") ?: ""
        builder.amazonTraceId = finalResponse.header("x-amzn-trace-id") ?: ""
        builder.cloudflareTraceId = finalResponse.header("cf-ray") ?: ""
        // A failed finish takes precedence over socket reuse.
        builder.connectionState = when {
            finishedInfo.finishedReason == RequestFinishedInfo.FAILED -> ConnectionState.FAILED
            finishedInfo.metrics.socketReused -> ConnectionState.REUSED
            else -> ConnectionState.ESTABLISHED
        }
        builder.isInternetConnected = NetworkUtils.isNetworkConnected(AppContextHolder.context!!)
        // Kotlin's nullable toBoolean is true only for "true" in any case, so a missing header
        // gives false.
        builder.isCachedResponse = finalResponse.header("Is-Cached-Response").toBoolean()
        builder.pageName = componentInfo?.getRedactedUrl(initialRequest.url) ?: StackTraceUtils.UNKNOWN_VALUE
        builder.errorContext = StackTraceUtils.buildStackTraceJson(PACKAGE_NAME, tag)
        builder.errorType = errorType
        // Only a header value of "1" marks a VPN as active; any other value, or no header, gives
        // false.
        builder.isVpnActive = initialRequest.header("X-VPN-Active")
            ?.equals("1", ignoreCase = true) ?: false

        // Remote metadata is attached only when the response has a server header.
        val serverMetaData = finalResponse.header("server")
        serverMetaData?.also {
            val remoteMetaDataBuilder = AppRequestRemoteMetaData.Builder()
            with (remoteMetaDataBuilder) {
                remoteServerName = serverMetaData
            }
            builder.remoteServerMetaData = remoteMetaDataBuilder.build()
        }
        val requestMetric = builder.build()
        val requestUrl = initialRequest.url.toString()
        // The metric is built on the caller's thread, but tracking it is posted to Jumbo's worker.
        Jumbo.worker.post { Jumbo.trackRequestMetric(requestMetric, requestUrl) }
    }

    companion object {
        /**
         * This prefix is passed with the tag to the stack-trace builder for the errorContext
         * field.
         */
        private const val PACKAGE_NAME = "com.zomato"
    }
}
