/*
 * Creates OkHttp calls with a fresh NetworkEventTag attached to each request, so the interceptors
 * and the Retrofit adapter can match tracker events by its id.
 */
package com.zomato.commons.network.metrics.call

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * [TaggingCallFactory] is used to generate an instance of [NetworkEventTag] and attach it to
 * the [Request].
 */
internal class TaggingCallFactory(private val client: OkHttpClient) : Call.Factory {

    override fun newCall(request: Request): Call {

        val tag = NetworkEventTag()

        val taggedRequest = request.newBuilder().tag(NetworkEventTag::class.java, tag).build()

        // These two events receive the original request, not the tagged copy, and fire before the
        // call has started.
        NetworkConfigHolder.metricsTracker?.onConnectionAcquired(request, tag.id)
        NetworkConfigHolder.metricsTracker?.onRequestHeadersStart(request, tag.id)

        return client.newCall(taggedRequest)

    }

}
