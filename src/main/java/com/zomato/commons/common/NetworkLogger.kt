package com.zomato.commons.common

import com.library.zomato.jumbo2.Jumbo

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

    /** The app type that request metrics carry; by default the one Jumbo is configured with. */
    fun getAppType(): String? = Jumbo.config?.getAppType()

    /** The app version that request metrics carry; by default the logger's version. */
    fun getAppVersion(): String? = getVersion()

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

    /** The name of the screen in view, reported with parsing errors; null when unknown. */
    fun getPageName(): String?

    /** Whether a body that failed to parse is logged along with the error. */
    fun isHJsonLoggingEnabledForParsingError(): Boolean?

    /** Logs a response that could not be parsed into its model. */
    fun logParsingException(e: Throwable)
}
