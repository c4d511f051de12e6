package com.zomato.commons.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Retries a call once when the server turns its access token down (HTTP 401): the app's
 * [tokenRenewer] renews the token and gives the request to send in its place. With no renewer
 * set, or when the renewer gives no request, the 401 reaches the caller as it came.
 */
class RenewTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != HTTP_UNAUTHORIZED) return response
        val renewedRequest = tokenRenewer?.invoke(request, response) ?: return response
        // The first response is closed before its body is dropped, so its connection is freed.
        response.close()
        return chain.proceed(renewedRequest)
    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401

        /**
         * Set by the app: renews the access token for a request the server answered with 401
         * and returns the request to retry, or null to give up.
         */
        @JvmStatic
        @Volatile
        var tokenRenewer: ((request: Request, response: Response) -> Request?)? = null
    }
}
