package com.zomato.commons.network.retrofit

import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts a service method's Call so that it is made as a TaggedCall of the factory's tag: its
 * failures are retried and tracked under that tag, and its callbacks run on [callbackExecutor]
 * when one is given.
 */
class TaggedCallAdapter<R>(
    private val responseType: Type,
    private val factory: TaggedExecutorCallAdapterFactory,
    private val callbackExecutor: Executor?
) : CallAdapter<R, Call<R>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Call<R> =
        TaggedCall(factory.tag, call, callbackExecutor, callbackExecutor != null)
}
