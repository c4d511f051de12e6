/*
 * Asks servers for AVIF, WebP or other image formats. After each successful response, it reports
 * the body size and URL path to CommonUtils.checkMediaSizeAsync on a coroutine in the process
 * lifecycle scope. The coroutine context is built once and shared across calls. Its SupervisorJob
 * keeps one failing check from cancelling the others, and LoggingExceptionHandler sends failures
 * to Timber. The response is returned without waiting for the check.
 */
package com.calvizo.network.interceptors.image

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.network.NetworkKit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ImageInterceptor : Interceptor {
    /**
     * The IO dispatcher, handler and job are created on the first successful response and then
     * reused.
     */
    val lazyContext = lazy {
        Dispatchers.IO + LoggingExceptionHandler(CoroutineExceptionHandler) + SupervisorJob()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("Accept", "image/avif,image/webp,image/*")
        val response = chain.proceed(requestBuilder.build())

        if (response.isSuccessful) {
            ProcessLifecycleOwner.get().lifecycleScope.launch(lazyContext.value) {
                // Fails if the network kit preferences were never initialised
                NetworkKit.networkKitPreferences

                // Path plus query, without scheme or host, such as /img/a.png?w=200. A request
                // without a query gives just the path.
                val mapUrl =
                    chain.request().run {
                        url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
                    }

                // contentLength() is -1 when the size is unknown, for example with chunked bodies,
                // and that value is passed on unchanged.
                val bodySize = response.body!!.contentLength()

                CommonUtils.checkMediaSizeAsync(
                    sizeInBytes = bodySize,
                    mediaUrl = mapUrl,
                    mediaType = "image",
                )
            }
        }

        return response
    }

    /**
     * Passing CoroutineExceptionHandler as the key makes the coroutine context find this element
     * as its exception handler.
     */
    class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Timber.d(exception)
        }
    }
}
