/*
 * OkHttp interceptor that rebuilds each response with a body streamed through CountingSource, so
 * the bytes read reach the MetricReporter once the caller closes the body.
 */
package com.calvizo.monitoring.network.components.interceptors

import com.calvizo.monitoring.network.components.CountingSource
import com.calvizo.monitoring.network.extensions.buildEncodedPathWithQuery
import com.calvizo.monitoring.network.interfaces.MetricReporter
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer

internal class MetricsInterceptor(private val listener: MetricReporter) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val body = response.body!!

        val source = CountingSource(
            delegateSource = body.source(),
            listener = listener,
            url = request.buildEncodedPathWithQuery()
        )

        // The content type and length are copied over. A body that is closed before it is fully
        // read reports only the bytes consumed.
        return response.newBuilder()
            .body(source.buffer().asResponseBody(body.contentType(), body.contentLength()))
            .build()
    }
}
