/*
 * Wraps a Retrofit callback so that UnknownHostException failures are retried after a blocking,
 * growing delay before the wrapped callback hears of them. Each retry re-enqueues a clone of the
 * original call with this same instance as callback, so retryCount carries across attempts. All
 * other outcomes go to the wrapped callback, on callbackExecutor when one is given.
 */
package com.zomato.commons.network.retrofit

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.commons.network.NetworkConfigHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RetryingCallback<T>(private val tag: String, private val actualCall: Call<T>,
                       private val actualCallback: Callback<T>,
                       private val callbackExecutor: Executor? = null,
                       private val retryEnabled: Boolean) : Callback<T> {

    private var retryCount = 0
    private val backoffMultiplier = 2.0f
    private val retryAttemptedEvent = "network_kit_retry_attempted"
    private val retryExhaustedEvent = "network_kit_retry_exhausted"

    override fun onFailure(call: Call<T>, t: Throwable) {

        // A failure is exhausted when the next attempt count reaches the communicator's error
        // count; with no communicator the limit is 0, so nothing is retried. With a limit of 3,
        // failures at retryCount 0 and 1 retry, and the one at 2 is exhausted.
        val exhausted = (retryCount + 1).toLong() >= (NetworkConfigHolder.communicator?.getErrorCount()?.toLong() ?: 0L)

        if(exhausted) {
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = retryExhaustedEvent
                    var1 = tag
                    var2 = call.request().url.encodedPath
                }.build()
            )
        }

        if (retryEnabled && !exhausted && t is UnknownHostException) {
            retryCount++
            val delay = ((NetworkConfigHolder.communicator?.getRequestCount()?.toLong() ?: 0L).toFloat() * backoffMultiplier.toDouble().pow(retryCount.toDouble()).toFloat()).toLong()
            TimeUnit.MILLISECONDS.sleep(delay)

            val path = actualCall.request().url.encodedPath
            Jumbo.trackRecord(
                AnalyticsEvent2.builder().apply {
                    eventName = retryAttemptedEvent
                    var1 = retryCount.toString()
                    var2 = path
                }.build()
            )

            // A Retrofit call can be enqueued only once, hence the clone.
            actualCall.clone().enqueue(this)
        } else {
            if (callbackExecutor != null) {
                callbackExecutor.execute(Runnable { actualCallback.onFailure(call, t) })
            } else {
                actualCallback.onFailure(call, t)
            }
        }

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // When an executor is given, the response is forwarded on it, and a cancelled call is
        // reported as a failure there too.
        if (callbackExecutor != null) {
            callbackExecutor.execute(Runnable {
                if (call.isCanceled) actualCallback.onFailure(call, IOException("Cancelled"))
                else actualCallback.onResponse(call, response)
            })
        } else {
            if (call.isCanceled) {
                actualCallback.onFailure(call, IOException("Cancelled"))
            } else {
                actualCallback.onResponse(call, response)
            }
        }
    }

}
