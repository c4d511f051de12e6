/*
 * Reports tracker events around the rest of the chain for tagged requests and leaves the request
 * and response untouched. It follows the same pattern as NetworkEventFirstInterceptor but emits a
 * different set of events.
 */
package com.zomato.commons.network.metrics.interceptors

import androidx.annotation.Keep
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports metrics tracker events before and after the rest of the chain for requests
 * that carry a [NetworkEventTag].
 */
@Keep
internal class NetworkEventLastInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val tag = request.tag(NetworkEventTag::class.java)
        // Untagged requests, empty ids or a missing tracker skip all reporting here.
        val tagId = tag?.id?.takeIf { it.isNotEmpty() } ?: return chain.proceed(request)

        val tracker = NetworkConfigHolder.metricsTracker ?: return chain.proceed(request)

        tracker.onConnectionReleased(request, tagId)

        tracker.onResponseHeadersStart(request, tagId)

        // An IOException from proceed skips the two events that follow it.
        val response = chain.proceed(request)

        tracker.onResponseBodyStart(request, tagId)

        tracker.onResponseHeadersEnd(request, tagId)

        return response

    }

}
