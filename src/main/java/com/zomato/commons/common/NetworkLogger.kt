package com.zomato.commons.common

import com.zomato.commons.network.metrics.interfaces.MetricsEventListener
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * Logging and metrics hooks for network calls, with counters, session tagging and URL redaction.
 */
interface NetworkLogger {

    fun isEnabled():Boolean

    fun isDebug():Boolean
    fun logResponse(request: Request, response: Response)
    fun logRequest(request: Request)

    fun getComponentName():String

    fun getErrorCount():Int
    fun getRequestCount():Int
    fun getMetrics():MetricsEventListener?
    fun logException(e:Throwable?)

    fun logError(e: Throwable)

    fun getEndpoint():String

    fun setSessionId(sessionId:String)

    fun getSessionId():String


    fun getVersion():String

    fun setTag(tag:String)

    /**
     * Gives a URL string fit for logs, in place of the raw url.
     */
    fun getRedactedUrl(url: HttpUrl): String
    fun stop()

    /**
     * Pushes out any pending log data; stop ends logging.
     */
    fun flush()

    fun logMessage(message: String?)
}
