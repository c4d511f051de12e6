/*
 * Wraps a Retrofit Call so that an asynchronous enqueue goes through a RetryingCallback, which is
 * given the tag, the original delegate, the caller's callback, the executor and the run flag.
 * Every other operation, synchronous execute included, is passed straight to the delegate.
 */
package com.zomato.commons.network.retrofit

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaggedCall<T>(val tag: String, val delegate: Call<T>,
                    val callbackExecutor: Executor? = null, val runOnExecutor: Boolean) : Call<T> {
    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(cb: Callback<T>) {
        // The caller's callback never reaches the delegate directly; only the RetryingCallback
        // wrapper is enqueued.
        delegate.enqueue(RetryingCallback(tag, delegate, cb, callbackExecutor, runOnExecutor))
    }

    override fun isExecuted() = delegate.isExecuted

    override fun clone() = TaggedCall(tag, delegate, callbackExecutor, runOnExecutor)

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun execute(): Response<T> = delegate.execute()

    override fun timeout(): Timeout = delegate.timeout()
}
