/*
 * An OkHttp interceptor that adds an "access_token" header to each request and retries once after
 * a 401 with a refreshed token. The token is shared through NetworkHelper.cachedValue. When the
 * user is logged in and that value is empty, a token is first fetched from the user session. Both
 * the fetch and the refresh block the calling thread with runBlocking while holding a lock on
 * NetworkHelper.
 */
package com.daldelia.quickdelivery.network.authenticator

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class NetworkAccessTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The cached value is sent as-is when the user is not logged in or a token is already
        // cached.
        var accessToken = NetworkHelper.cachedValue
        // The == true check treats a null login state as logged out.
        if ((CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).userSession.isLoggedIn() == true && NetworkHelper.cachedValue.isEmpty()) {
            synchronized(NetworkHelper) {
                runBlocking {
                    try {
                        // A null token becomes "", so the header is sent empty and the cache stays
                        // empty for the next request.
                        accessToken = (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).userSession.getAccessToken()
                            ?: ""
                        NetworkHelper.cachedValue = accessToken
                    } catch (e: Exception) {
                        // If fetching the token fails, the call is cancelled and the error is
                        // logged at debug level.
                        chain.call().cancel()
                        Timber.d(e)
                    }
                }
            }
        }
        val requestAuthorized = request.newBuilder().header(
            "access_token", accessToken
        ).build()

        val response = chain.proceed(requestAuthorized)
        // Only a 401 triggers a refresh, and the retried response is returned whatever its status
        // code.
        if (response.code == 401) {
            // refresh access token.
            var authToken: String? = null
            synchronized(NetworkHelper) {
                runBlocking {
                    try {
                        authToken = (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).userSession.refreshAccessToken()
                    } catch (e: Exception) {
                        chain.call().cancel()
                        Timber.d(e)
                    }
                }
            }
            // If the refresh returned null or threw, the original 401 response is returned
            // unchanged.
            authToken?.let { token ->
                NetworkHelper.cachedValue = token
                // the unauthorized response must be released before the request is retried
                response.close()
                // The retry copies the already-built request and replaces its header with the
                // refreshed token.
                return chain.proceed(requestAuthorized.newBuilder().header("access_token", token).build())
            }
        }
        return response
    }
}
