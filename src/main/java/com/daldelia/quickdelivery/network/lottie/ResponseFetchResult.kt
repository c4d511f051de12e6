/*
 * Adapts a possibly null OkHttp response to Lottie's fetch result interface, so a missing response
 * reads as failed.
 */
package com.daldelia.quickdelivery.network.lottie

import android.annotation.SuppressLint
import com.airbnb.lottie.network.LottieFetchResult
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

class ResponseFetchResult(val response: Response?): LottieFetchResult {

    @SuppressLint("RestrictedApi")
    override fun isSuccessful(): Boolean = response?.isSuccessful ?: false

    @SuppressLint("RestrictedApi")
    @Throws(IOException::class)
    override fun bodyByteStream(): InputStream = response?.body?.byteStream() ?: throw IOException("Response body is null")

    /**
     * With no response, this reads "null: null".
     */
    @SuppressLint("RestrictedApi")
    override fun error(): String = "${response?.code}: ${response?.message}"

    @SuppressLint("RestrictedApi")
    override fun contentType(): String? = response?.body?.contentType()?.toString()

    override fun close() {
        // Does nothing when there is no response.
        response?.close()
    }
}
