package com.zomato.commons.network.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * adapter for live data call adapter type
 *
 * @param resultType response body type as found in the return type parameterization of
 * LiveData.
 * @see [LiveDataCallAdapterFactory]
 */
@Suppress("UNCHECKED_CAST")
class ResponseCallAdapter<R>(
    internal val tag: String,
    private val resultType: Type,
    internal val metricsEnabled: Boolean,
) : CallAdapter<R, Any> {

    /**
     * This is the body type Retrofit converts, not the LiveData wrapper.
     */
    override fun responseType(): Type = resultType

    override fun adapt(call: Call<R>): Any {
        // Every call is adapted into a new CallLiveData, so one LiveData holds the result of one
        // request.
        return CallLiveData(this as ResponseCallAdapter<Any>, call as Call<Any>)
    }
}
