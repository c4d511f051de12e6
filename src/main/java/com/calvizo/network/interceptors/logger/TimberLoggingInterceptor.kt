package com.calvizo.network.interceptors.logger

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call to Timber at debug level: method and URL before it goes out, then the status
 * code and the time taken, or the failure.
 */
class TimberLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.d("--> %s %s", request.method, request.url)
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Timber.d("<-- HTTP FAILED %s: %s", request.url, e.message)
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Timber.d("<-- %d %s (%dms)", response.code, response.request.url, tookMs)
        return response
    }
}
