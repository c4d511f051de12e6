/*
 * Passes each request down the chain and reacts to an SSLException by recording the failure
 * through PinningHelper, then possibly rebuilding the network clients and retrying once. When the
 * first attempt returns, the URL's entry in PinningHelper.urlFailureCounts is removed, so counts
 * only build up over consecutive failures. Re-initialisation is serialised on this interceptor
 * instance, and the calling thread blocks until NetworkClientFactory.initialize finishes on a
 * worker thread. A NoSuchFieldException from the retry path clears and rebuilds every cached
 * client, then runs the request on a fresh client. Any path that yields no response returns a
 * local placeholder with code 0 instead of throwing.
 */
package com.zomato.commons.network.interceptors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import java.util.concurrent.CountDownLatch
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.TlsVersion

/**
 * tag chooses the config, the clients and the metric events used for this interceptor's requests.
 */
class PinningRetryInterceptor(val tag: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // This is a rebuilt copy with the same method and body. Its URL string is the key for
        // failure counts and for the tracked metrics.
        val request = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)
            .build()
        var response: Response? = null
        try {
            response = chain.proceed(request)
            // This line runs only when proceed() returned, so any success resets the URL's failure
            // count.
            PinningHelper.urlFailureCounts.remove(request.url.toString())
        } catch (e: SSLException) {
            val mechanism = PinningMechanism.NORMAL_FLOW
            PinningHelper.logSslExceptionReceived(tag, request.url.toString(), mechanism)
            var eventBuilder = PinningHelper.createEventBuilder(
                tag,
                EventName.SSL_EXCEPTION
            )
            // The first event is tagged TLS 1.2, while the failure recorded below uses TLS 1.3
            // with the pinning engine variant.
            eventBuilder.tlsVersion = TlsVersion.TLS_1_2
            eventBuilder.mechanism = mechanism
            Jumbo.trackCustomMetric(eventBuilder.build(), request.url.toString())
            try {
                // When certFailureCleared is set, nothing else happens here and the request falls
                // through to the placeholder response.
                if (!PinningHelper.certFailureCleared.get()) {
                    val exceptionEngineVariant = NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING
                    val tlsVersion = TlsVersion.TLS_1_3

                    PinningHelper.recordSslFailure(tag, request.url.toString(), exceptionEngineVariant, tlsVersion)

                    // If every cert has failed for this variant, or the URL is excluded, no retry
                    // is made and response stays null.
                    if (PinningHelper.checkAllCertsFailed(tag, exceptionEngineVariant, tlsVersion) || NetworkUtils.isExcludedUrl(request.url.toString())) {
                        request.url.toString()
                    } else {
                        request.url.toString()
                        NetworkConfigHolder.communicator?.logException(e)
                        // Concurrent failing requests on this instance re-initialise one at a
                        // time. Each thread that takes the lock still runs its own re-init unless
                        // handleRepeatedSslFailure returns true. return@synchronized leaves the
                        // block with response still null.
                        synchronized(this) {
                            if (PinningHelper.handleRepeatedSslFailure(tag, request.url.toString(), exceptionEngineVariant)) {
                                return@synchronized
                            }
                            eventBuilder =
                                PinningHelper.createEventBuilder(tag, EventName.RE_INIT_CLIENT_STARTED)
                            eventBuilder.withMechanism(mechanism)
                            Jumbo.trackCustomMetric(eventBuilder.build(), null)
                            request.url.toString()
                            // The latch makes this thread wait for the worker. countDown() sits in
                            // finally, so the waiter is released even if initialize throws.
                            val latch = CountDownLatch(1)
                            // Re-initialise the clients on a worker thread and wait until it is done
                            Thread {
                                try {
                                    NetworkClientFactory.initialize(tag)
                                } finally {
                                    latch.countDown()
                                }
                            }.start()
                            try {
                                latch.await()
                            } catch (exception: InterruptedException) {
                                // If the wait is interrupted, the stack trace is printed and the
                                // retry goes ahead without waiting for re-init to finish.
                                exception.printStackTrace()
                            }
                            request.url.toString()
                            // An IOException from this retry reaches the caller, because only
                            // NoSuchFieldException is caught around it.
                            return chain.proceed(request)
                        }
                    }
                }
            } catch (noSuchField: NoSuchFieldException) {
                // The reinit-in-progress flag is reset first. Then two events are tracked, the
                // second one with pinning marked disabled.
                PinningHelper.reInitInProgress.set(false)
                eventBuilder = PinningHelper.createEventBuilder(
                    tag,
                    EventName.RE_INIT_CLIENT_SUCCESS
                )
                eventBuilder.reInitClientMechanism =
                    ReInitClientMechanism.REFLECTION_FAILURE_NON_PINNING_INIT
                Jumbo.trackCustomMetric(eventBuilder.build(), null)
                eventBuilder = PinningHelper.createEventBuilder(
                    tag,
                    EventName.SSL_EXCEPTION
                )
                eventBuilder.reInitClientMechanism =
                    ReInitClientMechanism.REFLECTION_INIT
                eventBuilder.pinningEnabled = false
                eventBuilder.withMechanism(PinningMechanism.NORMAL_FLOW)

                Jumbo.trackCustomMetric(eventBuilder.build(), request.url.toString())
                // Both client caches are emptied under the factory's lock before initialize(tag)
                // runs.
                synchronized(NetworkClientFactory) {
                    NetworkClientFactory.pinningClients.clear()
                    NetworkClientFactory.nonPinningClients.clear()
                }
                NetworkClientFactory.initialize(tag)
                // chain.request() is the original request, not the rebuilt copy. It runs as a new
                // call on the tag's client, outside the rest of this chain, and Firebase
                // Performance times it.
                val newRequest = chain.request()
                val client: OkHttpClient =
                    NetworkClientFactory.getClientForTag(tag)
                response = FirebasePerfOkHttpClient.execute(client.newCall(newRequest))
            }
        } catch (exception: ArrayIndexOutOfBoundsException) {
            // An ArrayIndexOutOfBoundsException from the first proceed() is logged, and response
            // stays null.
            NetworkConfigHolder.communicator?.logException(exception)
        }
        if (response == null) {
            val eventBuilder = PinningHelper.createEventBuilder(tag, EventName.SSL_EXCEPTION)
            eventBuilder.withMechanism(PinningMechanism.NORMAL_FLOW)
            eventBuilder.fallbackUsed = true
            Jumbo.trackCustomMetric(eventBuilder.build(), request.url.toString())

            // The placeholder has code 0, a fixed dummy request URL and a short text body. Callers
            // get a response whose isSuccessful is false instead of an exception.
            response = Response.Builder()
                .request(Request.Builder().url("https://www.app.example").build())
                .protocol(Protocol.HTTP_1_0)
                .code(0)
                .message("local object")
                .body(ResponseBody.create("text/plain".toMediaTypeOrNull(), "test"))
                .build()
        }
        return response
    }
}
