/*
 * Implements NetworkLogger by delegating to a NetworkConfig given at construction and to the
 * monitoring registry. Errors, exceptions and parsing exceptions go to Timber at debug level, and
 * a session id passed in is logged at info level. The request, response, message, tag and stop
 * hooks do nothing. Identity getters and URL redaction read from the config, and metrics come from
 * the registry's network monitoring provider. isDebug and isEnabled are fixed at false, and both
 * counters are fixed at zero.
 */
package com.calvizo.network.preferences

import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.network.preferences.interfaces.NetworkConfig
import com.zomato.commons.common.NetworkLogger
import com.zomato.commons.network.metrics.interfaces.MetricsEventListener
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class NetworkKitLogger(networkKitPreferences: NetworkConfig) : NetworkLogger {

    private val kitPreferences: NetworkConfig

    init {
        this.kitPreferences = networkKitPreferences
    }

    /**
     * Looks up the reporter on each call rather than caching it, so it follows whatever provider
     * the registry holds at that moment.
     */
    override fun getMetrics(): MetricsEventListener {
        val networkProvider =
            MonitoringRegistry.monitoringProvider.networkMonitoringProvider;
        return networkProvider.reporter
    }

    override fun logMessage(url: String?) {
    }

    override fun logError(error: Throwable) {
        Timber.d(error)
    }

    override fun logException(e: Throwable?) {
        Timber.d(e)
    }

    override fun logRequest(request: Request) {
    }

    override fun logResponse(request: Request, response: Response) {
    }

    /**
     * Redaction is entirely the config's resolveUrl result; nothing is stripped here.
     */
    override fun getRedactedUrl(url: HttpUrl): String {
        return kitPreferences.resolveUrl(url)
    }

    override fun getComponentName(): String {
        return kitPreferences.getBaseUrl()
    }

    override fun getEndpoint(): String {
        return kitPreferences.getUserAgent()
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun getVersion(): String {
        return kitPreferences.getBaseUrl()
    }

    override fun setTag(tag: String) {
    }

    override fun setSessionId(sessionId: String) {
        Timber.i(sessionId)
    }

    /**
     * Reads the API key from the config, not the value given to setSessionId, which is only
     * logged.
     */
    override fun getSessionId(): String = kitPreferences.getApiKey()

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getRequestCount(): Int {
        return 0
    }

    override fun getErrorCount(): Int {
        return 0
    }

    /**
     * Flushing resets the backing config rather than any buffered log data.
     */
    override fun flush() {
        kitPreferences.reset()
    }

    override fun stop() {
    }

    /** The page that the monitoring callback reports, or null before it is registered. */
    override fun getPageName(): String? =
        runCatching { MonitoringRegistry.pageInfoCallback.getCurrentScreenName() }.getOrNull()

    /** Failed bodies are logged on debug builds of the kit only. */
    override fun isHJsonLoggingEnabledForParsingError(): Boolean = kitPreferences.isDebugMode()

    override fun logParsingException(e: Throwable) {
        Timber.d(e)
    }


}
