package com.calvizo.droiddex.network.utils

import android.os.SystemClock
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.constants.PerformanceClass
import com.calvizo.droiddex.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that measures each call: its time to the response headers and the size
 * the server declares, logged to [logger] with the device's current network performance level.
 */
class NetworkPerformanceLogger(private val logger: Logger) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startMs = SystemClock.elapsedRealtime()
        val response = chain.proceed(request)
        val durationMs = SystemClock.elapsedRealtime() - startMs
        logger.d(
            "url" to request.url.encodedPath,
            "code" to response.code,
            "duration_ms" to durationMs,
            "content_length" to response.body?.contentLength(),
            level = DroidexLogHolder.getPerformanceLevel(PerformanceClass.NETWORK_VALUE)
        )
        return response
    }
}
