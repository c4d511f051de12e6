package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

/**
 * adapter for exposing call result via LiveData
 *
 * @param adapter call adapter that adapts the live data instance with given call
 * @param call underlying retrofit call to serve the LiveData with
 * @see [LiveDataCallAdapterFactory.get]
 */
class CallLiveData(private val adapter: ResponseCallAdapter<Any>, private val call: Call<Any>) : LiveData<PaginatedResponse<Any>>() {
    /**
     * [AtomicBoolean] to see if call is already served by this live data or not
     * Served is considered under below conditions:
     * 1. Call is "sent to server" at-least once
     * 2. LiveData is active (has active observers at-least one)
     */
    private val started = AtomicBoolean(false)

    /**
     * The compareAndSet ensures only the first activation enqueues the call. Later activations, or
     * a second observer, never resend the request.
     */
    override fun onActive() {
        if (started.compareAndSet(false, true)) {
            TaggedCall(adapter.tag, call, null, adapter.metricsEnabled)
                .enqueue(
                    object : APICallback<Any>() {
                        override fun onSuccess(call: Call<Any>, response: Response<Any>) {
                            // Both success and error are wrapped in a PaginatedResponse, so
                            // observers receive a single type.
                            val libResourceData: PaginatedResponse<Any> = PaginatedResponse(response)
                            this@CallLiveData.postValue(libResourceData)
                        }

                        override fun onError(call: Call<Any>, t: Throwable) {
                            val libResourceData: PaginatedResponse<Any> = PaginatedResponse(t)
                            this@CallLiveData.postValue(libResourceData)
                        }
                    },
                )
        }
    }
}
