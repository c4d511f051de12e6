/*
 * Turns failed network calls into synthetic OkHttp responses and reports per-call metrics to the
 * Jumbo analytics pipeline. buildErrorResponse picks a numeric code and an ErrorBody by exception
 * type, serializes the ErrorBody with Gson into the response message, and falls back to code 0 if
 * that step throws. logRequestMetrics reads request and response headers, takes and removes the
 * CallMetric stored for the URL in NetworkClientFactory.callMetrics, may emit a cache event, then
 * builds an AppRequestMetric and submits its log job to Jumbo.worker. Both read the shared,
 * nullable NetworkConfigHolder.communicator; metrics logging also needs AppContextHolder.context
 * to be set.
 */
package com.zomato.commons.perftrack

import android.os.Build
import android.os.NetworkOnMainThreadException
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AppRequestRemoteMetaData
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException

// Turns a failed call into a synthetic response: the code identifies the exception kind
// and the message carries the serialized error name and stack trace.
fun buildErrorResponse(ex: Exception, request: Request, protocol: Protocol?, tag: String): Response {
    // These are declared as var without values so the catch block can also assign them; every when
    // branch sets errorCode before creating its ErrorBody, so both are definitely assigned on
    // either path.
    var errorCode: Int
    var errorBody: String
    try {

        // The first matching branch wins, so subclasses are tested inside their parent's branch;
        // for example a SocketTimeoutException matches the InterruptedIOException branch and then
        // gets 1007.
        val errorName = when (ex) {
            is InterruptedIOException -> when (ex) {
                is SocketTimeoutException -> {
                    errorCode = 1007
                    ErrorBody("InterruptedIOException-SocketTimeoutException", Log.getStackTraceString(ex))
                }
                is ConnectTimeoutException -> {
                    errorCode = 1008
                    ErrorBody("InterruptedIOException-ConnectTimeoutException", Log.getStackTraceString(ex))
                }
                else -> {
                    errorCode = 1009
                    // The simple class name is appended with no separator, so a plain
                    // InterruptedIOException yields
                    // "InterruptedIOException-RemoteTimeoutExceptionInterruptedIOException".
                    ErrorBody("InterruptedIOException-RemoteTimeoutException" + ex.javaClass.simpleName, Log.getStackTraceString(ex))
                }
            }
            is SocketException -> when (ex) {
                is NoRouteToHostException -> {
                    errorCode = 1010
                    ErrorBody("SocketException-NoRouteToHostException", Log.getStackTraceString(ex))
                }
                is ConnectException -> {
                    errorCode = 1011
                    ErrorBody("SocketException-ConnectException", Log.getStackTraceString(ex))
                }
                is PortUnreachableException -> {
                    errorCode = 1012
                    ErrorBody("SocketException-PortUnreachableException", Log.getStackTraceString(ex))
                }
                else -> {
                    errorCode = 1013
                    // Any SocketException not matched above, including a plain SocketException,
                    // gets 1013.
                    ErrorBody("SocketException-BindSocketException", Log.getStackTraceString(ex))
                }
            }
            is SSLException -> when (ex) {
                is SSLHandshakeException -> {
                    errorCode = 1014
                    ErrorBody("SSLException-SSLHandshakeException", Log.getStackTraceString(ex))
                }
                is SSLPeerUnverifiedException -> {
                    errorCode = 1015
                    ErrorBody("SSLException-SSLPeerUnverifiedException", Log.getStackTraceString(ex))
                }
                is SSLKeyException -> {
                    errorCode = 1016
                    ErrorBody("SSLException-SSLKeyException", Log.getStackTraceString(ex))
                }
                else -> {
                    errorCode = 1017
                    ErrorBody("SSLException-ProtocolTimeoutException", Log.getStackTraceString(ex))
                }
            }
            is StreamResetException -> {
                errorCode = 1018
                ErrorBody("StreamResetException", Log.getStackTraceString(ex))
            }
            is IOException -> {
                errorCode = 1019
                ErrorBody("IOException", Log.getStackTraceString(ex))
            }
            is ConnectionShutdownException -> {
                errorCode = 1020
                ErrorBody("ConnectionShutdownException", Log.getStackTraceString(ex))
            }
            is NetworkOnMainThreadException -> {
                errorCode = 1021
                ErrorBody("NetworkOnMainThreadException", Log.getStackTraceString(ex))
            }
            is UnknownHostException, is CancellationException -> {
                errorCode = 1999
                ErrorBody(ex.javaClass.simpleName, Log.getStackTraceString(ex))
            }
            else -> {
                errorCode = 1998
                // Kotlin string concatenation writes a null exception message as the text "null",
                // and the full request URL is included.
                ErrorBody("Error : " + ex.javaClass.simpleName + " - " + ex.message + " in " + request.url, Log.getStackTraceString(ex))
            }
        }

        // The ErrorBody object, not the raw exception, is serialized with the Gson instance chosen
        // for the APP adapter type and this tag.
        errorBody = BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)
            .toJson(errorName)

    } catch (e1: Throwable) {
        // If classification or serialization throws, the secondary failure is logged when a
        // communicator exists, the code becomes 0, and the body describes that secondary
        // Throwable, not the original exception.
        NetworkConfigHolder.communicator?.logException(e1)
        errorCode = 0
        errorBody = BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)
                .toJson(ErrorBody(e1.javaClass.simpleName, Log.getStackTraceString(e1)))
    }

    // The template wraps the exception's toString in literal braces, and a null media type means
    // no content type is set.
    val responseBody = "{$ex}".toResponseBody(null)

    // The code is 0 or in 1007–1999, so isSuccessful is false, and logRequestMetrics then reports
    // this message as the error message. The protocol falls back to HTTP/1.1 when none is known.
    return Response.Builder()
        .request(request)
        .protocol(if (protocol != null) protocol else Protocol.HTTP_1_1)
        .message(errorBody)
        .code(errorCode)
        .body(responseBody)
        .build()

}

// Collects request/response details into an AppRequestMetric and hands it to the Jumbo worker;
// calls to excluded hosts are not tracked.
fun logRequestMetrics(request: Request, response: Response, chain: Interceptor.Chain, errorType: String?, tag: String) {
    val communicator = NetworkConfigHolder.communicator
    // Untracked hosts return before any work is done, so their callMetrics entry is not removed
    // here.
    if(NetworkUtils.isUntrackedHost(request.url.host)) return
    // This is elapsed milliseconds between sending and receiving, recorded below as responseTime;
    // for example, sent at 1000 and received at 1250 gives 250.
    val dns: Long = response.receivedResponseAtMillis - response.sentRequestAtMillis
    // The lookup is keyed by the full URL string and the entry is removed right after, so each
    // stored metric is used once. A missing entry leaves the fields below at 0, "" or REUSED.
    val metric: CallMetric? = NetworkClientFactory.callMetrics[request.url.toString()]
    NetworkClientFactory.callMetrics.remove(request.url.toString())
    val xCheckCacheable = response.header("X-Check-Cacheable")
    // The cache event is tracked only when the header equals YES, compared case-insensitively.
    if (xCheckCacheable != null && xCheckCacheable.equals("YES", ignoreCase = true)) {
        val event = AnalyticsEvent2.builder()
        event.eventName = "AkamaiCacheInfo"
        event.var1 = request.url.toString()
        event.var2 = response.header("X-Cache")
        event.var3 = response.header("Akamai-Cache-Status")
        event.var4 = xCheckCacheable
        Jumbo.trackRecord(event.build())
    }
    val metricsBuilder: AppRequestMetric.Builder = AppRequestMetric.Builder()
    metricsBuilder.component = communicator?.getComponentName() ?: ""
    // When the communicator is null or returns null, the field is left at the builder's default.
    communicator?.getVersion()?.let {
        metricsBuilder.appType = it
    }
    communicator?.getSessionId()?.let {
        metricsBuilder.appVersion = it
    }
    metricsBuilder.deviceName = Build.MANUFACTURER + " " + Build.MODEL
    metricsBuilder.osVersion = Build.VERSION.SDK_INT.toString()
    metricsBuilder.requestMethod = request.method
    // OkHttp's contentLength can be -1 when the length is unknown; 0 is recorded only when there
    // is no body.
    metricsBuilder.requestPayloadSize = request.body?.contentLength() ?: 0L
    metricsBuilder.requestContentType =
        request.header("Content-Type") ?: ""
    metricsBuilder.requestContentEncoding =
        request.header("Content-Encoding") ?: ""
    metricsBuilder.requestAcceptEncoding =
        request.header("Accept-Encoding") ?: ""
    // chain.connection() is null outside network interceptors, which gives an empty protocol.
    metricsBuilder.protocol = chain.connection()?.protocol()?.name ?: ""
    metricsBuilder.responseCode = response.code
    metricsBuilder.responseTime  = dns
    metricsBuilder.responseContentType =
        response.header("Content-Type") ?: ""
    metricsBuilder.responseContentEncoding =
        response.header("Content-Encoding") ?: ""
    metricsBuilder.responseAcceptEncoding =
        response.header("Accept-Encoding") ?: ""
    metricsBuilder.responsePayloadSize =  response.body?.contentLength() ?: 0L
    metricsBuilder.tlsVersion = response.handshake?.tlsVersion?.name ?: ""
    // The !! throws NullPointerException if AppContextHolder.context was never set; the same
    // applies to the two other uses below.
    metricsBuilder.networkType = NetworkUtils.getConnectionType(AppContextHolder.context!!)
    metricsBuilder.networkOperator = NetworkUtils.getNetworkOperatorName2(AppContextHolder.context!!)
    metricsBuilder.networkOperatorType = NetworkUtils.networkCarrierCode
    metricsBuilder.countryId = 0
    metricsBuilder.connectTime = metric?.connectTime ?: 0L
    metricsBuilder.resolveTime = metric?.resolveTime ?: 0L

    // Failed calls report the status message, else the error body, else the body's string form
    val errMessage: String =
        if (!response.isSuccessful) {
            try {
                if (response.message.isNotEmpty())
                    response.message
                else
                    try {
                        val json = NetworkUtils.readBodyAsString(response)
                        if (json.isNotEmpty()) json else ""
                    } catch (e: Exception) {
                        // The fallback records the body object's toString, not its content.
                        response.body.toString()
                    }
            } catch (e: Throwable) {
                // Any failure while reading the message is logged and leads to an empty error
                // message, so metric logging continues.
                NetworkConfigHolder.communicator?.logException(e)
                ""
            }
        } else ""
    metricsBuilder.errorMessage = errMessage

    metricsBuilder.edgeIpAddress = metric?.ipAddress ?: ""
    metricsBuilder.requestId =
        request.header("X-Request-Id") ?: (response.header("x-gr-trace-id") ?: "")
    metricsBuilder.akamaiRequestId =
        response.header("X-Akamai-Request-ID") ?: ""
    metricsBuilder.amazonTraceId =
        response.header("x-amzn-trace-id") ?: ""
    metricsBuilder.cloudflareTraceId =
        response.header("cf-ray") ?: ""
    metricsBuilder.connectionState =
        metric?.connectionState ?: AppRequestMetric.ConnectionState.REUSED
    metricsBuilder.isInternetConnected = NetworkUtils.isNetworkConnected(AppContextHolder.context!!)

    // Kotlin's String?.toBoolean returns false for null and true only for "true", ignoring case.
    metricsBuilder.isCachedResponse = (response.header("Is-Cached-Response")).toBoolean()
    metricsBuilder.pageName = communicator?.getRedactedUrl(request.url) ?: StackTraceUtils.UNKNOWN_VALUE
    metricsBuilder.errorContext = StackTraceUtils.buildStackTraceJson(StackTraceUtils.PACKAGE_PREFIX, tag)
    metricsBuilder.errorType = errorType

    // A missing header or any value other than "1" records false.
    metricsBuilder.isVpnActive = request.header("X-VPN-Active")?.equals("1", ignoreCase = true) ?: false

    // Remote server metadata is attached only when the response has a server header.
    response.header("server")?.let {
        val remoteServerBuilder = AppRequestRemoteMetaData.Builder()
        remoteServerBuilder.remoteServerName = it
        metricsBuilder.remoteServerMetaData =
            remoteServerBuilder.build()
    }

    val appRequestMetric = metricsBuilder.build()

    // Building happens on the caller's thread; only the logging job built from the metric and URL
    // runs on Jumbo.worker.
    Jumbo.worker.execute(appRequestMetric.logJob(request.url.toString()))

}
