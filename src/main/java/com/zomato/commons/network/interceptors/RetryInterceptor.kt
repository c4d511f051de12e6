/*
 * Retries failed OkHttp calls with exponential backoff, but only for Retrofit methods annotated
 * with RetryOnFailure and only on UnknownHostException. Each later attempt tracks an attempted
 * event with the retry count and path. A failure once the budget is spent tracks an exhausted
 * event, annotated or not, and then rethrows.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.commons.network.RetryOnFailure
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * maxRetries counts total attempts: with 0 or 1, the first failure is final.
 */
class RetryInterceptor(
    private val maxRetries: Long = 0,
    private val delayMillis: Long = 0
) : Interceptor {

    private val backoffMultiplier: Float = 2.0f
    private val attemptedEventName: String = "network_kit_retry_attempted"
    private val exhaustedEventName: String = "network_kit_retry_exhausted"

    @Suppress("LoopWithTooManyJumpStatements")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val tag = request.tag(Invocation::class.java)
        val method = tag?.method()
        val retryAnnotation = method?.getAnnotation(RetryOnFailure::class.java)

        val url = request.url

        var retry = 0
        while (true) {
            try {
                if (retry > 0) {
                    val mEvent =
                        AnalyticsEvent2.builder()
                            .setEventName(attemptedEventName)
                            .setVar1(retry.toString())
                            .setVar2(url.encodedPath)
                            .build()
                    Jumbo.trackRecord(mEvent)
                }
                return chain.proceed(request)
            } catch (e: Exception) {
                // With maxRetries 3, attempts run at retry 0, 1 and 2; the failure at 2 hits 3 >=
                // 3 and rethrows.
                var canRetry = if (retry + 1 >= maxRetries) {
                    val mEvent =
                        AnalyticsEvent2.builder().setEventName(exhaustedEventName).build()
                    Jumbo.trackRecord(mEvent)
                    false
                } else {
                    e is UnknownHostException
                }

                if (retryAnnotation == null) {
                    canRetry = false
                }

                if (canRetry) {
                    // Blocks the calling thread for delayMillis × 2^(retry+1): with delayMillis
                    // 100, the waits are 200 ms, then 400 ms.
                    TimeUnit.MILLISECONDS.sleep(
                        (delayMillis * backoffMultiplier.toDouble().pow(retry + 1).toFloat()).toLong()
                    )
                } else {
                    throw e
                }
            }
            retry++
        }
    }
}
