/*
 * Intercepts each OkHttp call to log it, time it and report it, and turns a thrown exception into
 * a response instead of letting it propagate. The request and response go to the shared
 * communicator. If the request carries a NetworkEventTag with an id, the metrics tracker gets
 * start and end callbacks around proceed. On success, a failed or bodiless response from a tracked
 * host is sent to Jumbo as an "AppAPIFailure" event with its URL, code and body text. The failure
 * path ends both tracker phases the same way the success path does, and then builds the returned
 * response from the exception.
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.commons.common.NetworkLogger
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class PerfInterceptor(private val tag: String, private val componentInfo: NetworkLogger?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tag = tag
        val initialRequest = chain.request()
        NetworkConfigHolder.communicator?.logRequest(initialRequest)
        val networkEventTag = initialRequest.tag(NetworkEventTag::class.java)
        val metricsTracker = NetworkConfigHolder.metricsTracker
        // An absent tag or an empty id gives null, which turns off every tracker callback for this
        // call, so start and end callbacks are always skipped together.
        val requestId = networkEventTag?.id?.takeIf { it.isNotEmpty() }
        if (metricsTracker != null && requestId != null) {
            metricsTracker.onCallStart(initialRequest, requestId)
            metricsTracker.onRequestStart(initialRequest, requestId)
        }
        try {
            val finalResponse = chain.proceed(initialRequest)
            // The end callbacks run only after proceed returns; if proceed throws, the catch below
            // makes the same two calls instead.
            if (metricsTracker != null && requestId != null) {
                metricsTracker.onCallEnd(initialRequest, requestId)
                metricsTracker.onRequestEnd(initialRequest, requestId)
            }
            NetworkConfigHolder.communicator?.logResponse(initialRequest, finalResponse)
            logRequestMetrics(initialRequest, finalResponse, chain, null, tag)
            // Errors raised while reporting are only logged here, so the response is still
            // returned.
            try {
                // A non-2xx code or a missing body both count as a failure.
                if (!finalResponse.isSuccessful || finalResponse.body == null) {
                    if (!NetworkUtils.isUntrackedHost(initialRequest.url.host)) {
                        val url = finalResponse.request.url.toString()
                        val errorCode = finalResponse.code.toString()
                        // Stays empty when the body reads as an empty string or when both read
                        // attempts fail.
                        var errorBody = ""
                        try {
                            try {
                                val bodyStr = NetworkUtils.readBodyAsString(finalResponse)
                                if (bodyStr.isNotEmpty()) errorBody = bodyStr
                            } catch (e: Exception) {
                                // If reading fails, the body object's own string form is used in
                                // place of its content.
                                errorBody = finalResponse.body!!.toString()
                            }
                        } catch (e: Throwable) {
                            NetworkConfigHolder.communicator?.logException(e)
                        }
                        val jumboEventRecord = AnalyticsEvent2.builder()
                        jumboEventRecord.eventName = "AppAPIFailure"
                        jumboEventRecord.var1 = url
                        jumboEventRecord.var2 = errorCode
                        jumboEventRecord.var3 = errorBody
                        Jumbo.trackRecord(jumboEventRecord.build())
                    }
                }
                // Only untracked hosts with successful responses are passed to the component
                // logger, and only by their full URL.
                if (NetworkUtils.isUntrackedHost(initialRequest.url.host) && finalResponse.isSuccessful) {
                    if (componentInfo != null) {
                        finalResponse.body!!.contentLength()
                        componentInfo.logMessage(initialRequest.url.toString())
                    }
                }
            } catch (e: Exception) {
                NetworkConfigHolder.communicator?.logException(e)
            }
            return finalResponse
        } catch (e: Exception) {
            if (metricsTracker != null && requestId != null) {
                metricsTracker.onCallEnd(initialRequest, requestId)
                metricsTracker.onRequestEnd(initialRequest, requestId)
            }
            // Jumbo Request Metrics are not being captured for UnknownHost & Cancellation exceptions.
            val connection = chain.connection()
            // The returned response is built from the exception, together with the connection's
            // protocol when a connection exists.
            val finalResponse = buildErrorResponse(e, initialRequest, connection?.protocol(), tag)
            if (e !is UnknownHostException && e !is CancellationException)
                logRequestMetrics(initialRequest, finalResponse, chain, e.javaClass.simpleName, tag)
            return finalResponse
        }
    }

}
