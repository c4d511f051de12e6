/*
 * Wraps each Retrofit Call in an ExecutorCall that hands async results to the caller's callback,
 * optionally through an executor, and then reports the end of requests carrying a NetworkEventTag
 * to the tracker held in NetworkConfigHolder. Retrofit asks the factory once per service method,
 * so the executor choice is fixed per method.
 */
package com.zomato.commons.network.metrics.adapters

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor

class NetworkEventCallAdapterFactory @JvmOverloads constructor(
    private val executor: Executor? = null
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try the next adapter factory for any return type that is
        // not Call.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        require(returnType is ParameterizedType) {
            "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>"
        }

        // Methods annotated with SkipCallbackExecutor get a null executor, so their callbacks run
        // on whatever thread the delegate calls back on.
        val isSkipCallbackExecutor = annotations.any {
            SkipCallbackExecutor::class.java.isInstance(it)
        }

        val executor = if (isSkipCallbackExecutor) null else executor

        return object : CallAdapter<Any, Any> {

            override fun adapt(call: Call<Any>): Any {
                return ExecutorCall(call, executor)
            }

            override fun responseType(): Type {
                // For Call<? extends Foo> this yields Foo, the type Retrofit converts the body
                // into.
                return getParameterUpperBound(0, returnType)
            }

        }
    }

    /**
     * Delivers callbacks on the given executor (or directly when there is none) and reports
     * the outcome of tagged calls to the metrics tracker.
     */
    internal class ExecutorCall(
        private val delegate: Call<Any>,
        private val callbackExecutor: Executor? = null
    ) : Call<Any> by delegate {

        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // The callback is handed off before the metrics step. With an executor, the
                    // callback and the metrics step run at the same time, so tracker events can
                    // land before the caller's callback runs.
                    val deliver = { callback.onFailure(call, t) }
                    if (callbackExecutor != null) {
                        callbackExecutor.execute { deliver() }
                    } else {
                        deliver()
                    }

                    // Requests without a tag, or with an empty tag id, stop here without touching
                    // the tracker.
                    val tagId = call.request().tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() } ?: return

                    val tracker = NetworkConfigHolder.metricsTracker
                    tracker?.onCallFailed(call.request(), tagId)
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val deliver = { callback.onResponse(call, response) }
                    if (callbackExecutor != null) {
                        callbackExecutor.execute { deliver() }
                    } else {
                        deliver()
                    }

                    val tagId = call.request().tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() } ?: return

                    val tracker = NetworkConfigHolder.metricsTracker
                    // Body end is reported before call end, on the thread the delegate calls back
                    // on.
                    tracker?.onResponseBodyEnd(call.request(), tagId)
                    tracker?.onCallEnd(call.request(), tagId)
                }

            })
        }

        /**
         * The clone keeps the same executor. execute() is not overridden and goes straight to the
         * delegate, so synchronous calls skip both the executor and the metrics.
         */
        override fun clone(): Call<Any> = ExecutorCall(delegate.clone(), callbackExecutor)

    }

}
