/*
 * Reports failed HTTP calls to analytics and returns every response unchanged. Successful
 * responses go straight back. Otherwise the response body is buffered on the calling thread, and a
 * background job reads the request body, wraps both bodies and the status message in ErrorLogData,
 * serialises it with TimberErrorLogger handling errors, and logs an ErrorEventSupplier.
 */
package com.calvizo.network.interceptors.response

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorEventSupplier
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.network.interceptors.logger.utils.RequestLogExtractor
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class NetworkErrorJumboLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) return response
        // The body is buffered here, before the caller reads it; a failure yields no body.
        val responseBody = RequestLogExtractor.readResponseBody(response)
        // Fire-and-forget on a fresh IO scope, so nothing thrown here reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val requestLog = RequestLogExtractor.readRequestBody(request)
            val statusMessage = response.message
            // The trace id prefers the request's X-Request-Id, then the response trace header, and
            // otherwise is an empty string.
            val traceId = request.header("X-Request-Id") ?: response.header("x-gr-trace-id") ?: ""
            val errorLogData = ErrorLogData(requestLog, responseBody, statusMessage)
            val errorDescription = JsonUtils.toJson(errorLogData, JsonUtils.defaultGson, ErrorLogDataTypeToken().type, TimberErrorLogger)
            // The description is cut to its first 500 characters, and a null JSON result stays
            // null.
            CalvizoAnalytics.jumbo.log(ErrorEventSupplier(request.url.toString(), response.code.toString(), traceId, errorDescription?.take(500)))
        }
        return response
    }

    data class ErrorLogData(
        @SerializedName("request_body") private val requestBody: String?,
        @SerializedName("error_body") private val errorBody: String?,
        @SerializedName("message") private val message: String?
    )
}
