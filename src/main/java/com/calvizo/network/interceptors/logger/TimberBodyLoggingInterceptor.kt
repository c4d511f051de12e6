/*
 * Logs each outgoing request's endpoint, method and body at info level. When the call throws or
 * returns a 4xx or 5xx status, it also logs a fuller NETWORK ERROR line with headers, bodies,
 * status and time taken. Field values come from RequestLogExtractor.buildLogFields, keyed by names
 * such as ENDPOINT and STATUS_CODE. The response, or the thrown exception, passes through
 * unchanged.
 */
package com.calvizo.network.interceptors.logger

import com.calvizo.network.interceptors.logger.utils.RequestLogExtractor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class TimberBodyLoggingInterceptor : Interceptor {

    val logExtractor = RequestLogExtractor

    fun logError(
        request: Request,
        response: Response?,
        throwable: Throwable?
    ) {
        val logMap = logExtractor.buildLogFields(request, response)
        val logString = StringBuilder().apply {
            append("NETWORK ERROR")
            // The exception text appears only when the call threw. For HTTP error statuses,
            // throwable is null and this part is skipped.
            throwable?.message?.let { append("Exception: $it") }
            append(" | ${logMap["STATUS_CODE"]}")
            append(" | ${logMap["ENDPOINT"]}")
            append(" | ${logMap["METHOD"]}")
            append(" | Request Headers: ${logMap["REQUEST_HEADERS"]}")
            append(" | Request Body: ${logMap["REQUEST_BODY"]}")
            append(" | Response Headers: ${logMap["RESPONSE_HEADERS"]}")
            append(" | Response Body: ${logMap["RESPONSE_BODY"]}")
            append(" | Time Taken: ${logMap["TIME_TAKEN"]}")
        }
        Timber.i(logString.toString())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().let { request ->
            val logMap = logExtractor.buildLogFields(request, null)
            var logString = "NETWORK REQUEST"
            logString += " | ${logMap["ENDPOINT"]}"
            logString += " | ${logMap["METHOD"]}"
            logString += " | Request Body: ${logMap["REQUEST_BODY"]}"
            Timber.i(logString)
            // The failure is caught only to log it with no response, then the same throwable is
            // rethrown so callers still see it. getOrThrow is reached only on success.
            val response: Response = runCatching {
                chain.proceed(chain.request())
            }.onFailure { throwable ->
                logError(chain.request(), null, throwable)
                throw throwable
            }.getOrThrow()
            response.let {
                // Dividing by 100 gives 4 for 400 to 499 and 5 for 500 to 599, so 503 / 100 = 5.
                // 2xx and 3xx responses get no second log line.
                if (it.code.div(100) == 5 || it.code.div(100) == 4) {
                    logError(chain.request(), it, null)
                }
            }
            return response
        }
    }
}
