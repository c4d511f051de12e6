/*
 * Fetches Lottie animations synchronously through the app's shared OkHttp clients for the
 * "QuickDelivery" tag, with Firebase Performance timing each call. It may add a staging
 * Authorization header, then picks the pinning or non-pinning client. With pinning, an SSL failure
 * refreshes certificates, rebuilds the client and retries once. A successful response has its size
 * reported. Every outcome is wrapped in ResponseFetchResult for Lottie to read and close.
 */
package com.daldelia.quickdelivery.network.lottie

import android.annotation.SuppressLint
import android.util.Pair
import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import javax.net.ssl.SSLException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Lottie fetcher that loads animations through the QuickDelivery network clients, using certificate pinning when it is enabled.
 */

class CalvizoLottieNetworkFetcher : LottieNetworkFetcher {
    @SuppressLint("RestrictedApi")
    override fun fetchSync(url: String): LottieFetchResult {
        var request = Request.Builder().url(url).build()
        val networkConfig = NetworkConfigHolder.getConfig("QuickDelivery")
        // The header is added only when staging keys are enabled and the URL contains "zdev". A
        // missing pair or value leaves the request as built.
        if (networkConfig.isStagingAuthKeyEnabled && request.url.toString().contains("zdev")) {
            val authKey: Pair<String, String>? = networkConfig.stagingAuthKeyToAppendDomains
            val authKeyValue = authKey?.let { authKey.second }
            authKeyValue?.let {
                request = request.newBuilder()
                    .addHeader("Authorization", it)
                    .build()
            }
        }
        var response: Response? = null
        if (NetworkClientFactory.isPinningEnabled("QuickDelivery")) {
            try {
                // Only the client lookup is locked on NetworkClientFactory; the call runs outside
                // the lock. The !! throws if no client is registered for the tag.
                val call: Call = synchronized(NetworkClientFactory) {
                    NetworkClientFactory.pinningClients["QuickDelivery"]!!
                }.newCall(request)
                response = FirebasePerfOkHttpClient.execute(call)
            } catch (e: Exception) {
                // Only an SSLException triggers the retry. Any other exception leaves the response
                // null, which ResponseFetchResult reports as unsuccessful. An exception thrown by
                // the retry leaves fetchSync.
                if (e is SSLException) {
                    // The blocking certificate call runs first; then the tag's client is rebuilt
                    // and fetched again.
                    PinningHelper.blockingCallCertApis(request.url.host)
                    RetrofitHelper.reInitClient("QuickDelivery")
                    // reinitialise client and retry
                    val reinitializedClient: OkHttpClient =
                        NetworkClientFactory.getClientForTag("QuickDelivery")
                    response = FirebasePerfOkHttpClient.execute(
                        reinitializedClient.newCall(request)
                    )
                }
                // Both SSL and other failures are logged here, including after a retry that
                // succeeds.
                NetworkConfigHolder.communicator?.logException(e)
            }
        } else {
            response = FirebasePerfOkHttpClient.execute(
                synchronized(NetworkClientFactory) {
                    NetworkClientFactory.nonPinningClients["QuickDelivery"]!!
                }.newCall(request)
            )
        }
        // contentLength can be -1 when the length is unknown, and it is passed on as is.
        if (response != null && response.isSuccessful) {
            CommonUtils.checkMediaSizeAsync(response.body!!.contentLength(), url, "lottie")
        }
        // A null response is wrapped too, so Lottie always gets a result object.
        return ResponseFetchResult(response)
    }
}
