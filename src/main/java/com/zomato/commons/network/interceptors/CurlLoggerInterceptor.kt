/*
 * Records each call passing through an OkHttp chain as debug tracking events. For Retrofit methods
 * annotated with CurlLogging, it also records a gzip-compressed curl form of the request and,
 * optionally, its JSON response body. intercept lets the request proceed first and then checks the
 * Invocation tag. The body is read on the calling thread, while compression and the main event run
 * in a coroutine on the IO dispatcher. Whenever proceed succeeds, that same response is returned.
 */
package com.zomato.commons.network.interceptors

import android.text.SpannableString
import com.google.gson.JsonParser
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.events.NetworkAppDebugEventsName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.CurlLogging
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.CurlCommand
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * TAG is only passed on to BaseGsonParser.getGson, which picks the Gson used to serialise the
 * compressed bytes.
 */
class CurlLoggerInterceptor(private val TAG: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The call proceeds before any logging, so the logged response is the real one; if proceed
        // throws, the exception propagates and nothing is logged.
        val response: Response = chain.proceed(request)
        // Retrofit attaches an Invocation tag to the requests it builds; other requests have none,
        // so logging is null and the else branch tracks NOT_ENTERED_LOGGING_FLOW.
        val tag = request.tag(Invocation::class.java)
        val method = tag?.method()
        val logging = method?.getAnnotation(CurlLogging::class.java)
        if (logging != null) {
            AppDebugEventsTracking.createBuilder()
                .setEventName(NetworkAppDebugEventsName.API_CURL)
                .setEventDetail(
                    mapOf("var1" to "ENTERED_LOGGING_FLOW", "var2" to request.url.toString()))
                .build()
            try {

                var responseString: String? = null
                // Bodies are considered only when the annotation asks for them and a communicator
                // is set; otherwise only the curl command is logged.
                var shouldLogResponse = logging.shouldLogResponseBody && NetworkConfigHolder.communicator != null
                if (shouldLogResponse) {
                    try {
                        // If reading throws, shouldLogResponse stays true while responseString
                        // stays null, which the coroutine then treats as an empty body.
                        responseString = readResponseBody(response)
                        // Only bodies that parse as JSON are kept for logging
                        shouldLogResponse = isJsonValid(responseString)
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logException(CurlLoggerResponseBodyException(e))
                    }
                }

                // Interception returns without waiting for this block, and errors thrown inside it
                // never reach the outer catch; this handler ignores cancellation and unknown-host
                // errors and reports the rest.
                GlobalScope.launch(
                    Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                        if (throwable is CancellationException) {
                        } else if (throwable is UnknownHostException) {
                        } else {
                            NetworkConfigHolder.communicator?.logException(throwable)
                            val curlCommand = CurlCommand(request).curlString
                            AppDebugEventsTracking.createBuilder()
                                .setEventName(NetworkAppDebugEventsName.API_CURL)
                                .setEventDetail(
                                    mapOf("var1" to "EXCEPTION_COROUTINE",
                                        "var2" to request.url.toString(),
                                        "var3" to throwable.stackTraceToString(),
                                        "var4" to curlCommand))
                                .build()

                        }
                    }) {
                    AppDebugEventsTracking.createBuilder()
                        .setEventName(NetworkAppDebugEventsName.API_CURL)
                        .setEventDetail(
                            mapOf("var1" to "ENTERED_LOGGING_FLOW_MECHANISM",
                                "var2" to request.url.toString()))
                        .build()
                    // compress returns null on failure, which selects the COMPRESSED_DATA_NULL
                    // branch that sends the uncompressed command instead.
                    val curlCommand = CurlCommand(request).curlString
                    val compressedCurl = compress(curlCommand)
                    if (compressedCurl != null) {
                        val curlSgipString =
                            BaseGsonParser.getGson(AdapterFactoryTypes.APP, TAG).toJson(compressedCurl)
                        var compressedResponse: String? = null

                        try {
                            if (shouldLogResponse) {
                                if (!responseString.isNullOrEmpty()) {
                                    // Every newline, tab and space is removed before gzip,
                                    // including inside string values, so {"a": "b c"} becomes
                                    // {"a":"bc"}.
                                    responseString = responseString?.replace("\n", "")
                                        ?.replace("\t", "")
                                        ?.replace(" ", "")

                                    val responseBytesGzipped = compress(responseString!!)
                                    compressedResponse = BaseGsonParser.getGson(AdapterFactoryTypes.APP, TAG)
                                        .toJson(responseBytesGzipped)
                                } else {
                                    compressedResponse = ""
                                }
                            } else {
                                compressedResponse = ""
                            }
                        } catch (e: Exception) {
                            // On failure compressedResponse stays null, so var3 below is recorded
                            // as the text null.
                            NetworkConfigHolder.communicator?.logException(
                                CurlLoggerResponseCompressionException(e))
                        }

                        AppDebugEventsTracking.createBuilder()
                            .setEventName(NetworkAppDebugEventsName.API_CURL)
                            .setEventDetail(
                                mapOf("var1" to curlSgipString,
                                    "var2" to request.url.toString(),
                                    "var3" to compressedResponse.toString()))
                            .build()
                    } else {
                        val curlSgipString = curlCommand
                        AppDebugEventsTracking.createBuilder()
                            .setEventName(NetworkAppDebugEventsName.API_CURL)
                            .setEventDetail(
                                mapOf("var1" to "COMPRESSED_DATA_NULL",
                                    "var2" to request.url.toString(),
                                    "var3" to curlSgipString))
                            .build()
                    }
                }

            } catch (e: Throwable) {
                // Only the synchronous part is covered here: annotation checks, the JSON check and
                // launching the coroutine.
                if (e is CancellationException) {
                } else if (e is UnknownHostException) {
                } else {
                    NetworkConfigHolder.communicator?.logException(e)
                    AppDebugEventsTracking.createBuilder()
                        .setEventName(NetworkAppDebugEventsName.API_CURL)
                        .setEventDetail(
                            mapOf("var1" to "OUTER_CATCH_BLOCK",
                                "var2" to request.url.toString(),
                                "var3" to e.stackTraceToString()))
                        .build()
                }
            }
        } else {
            AppDebugEventsTracking.createBuilder()
                .setEventName(NetworkAppDebugEventsName.API_CURL)
                .setEventDetail(
                    mapOf("var1" to "NOT_ENTERED_LOGGING_FLOW",
                        "var2" to request.url.toString()))
                .build()
        }

        return response
    }

    class CurlLoggerResponseBodyException(e: Throwable) : Exception(e)

    class CurlLoggerResponseCompressionException(e: Throwable) : Exception(e)

    /**
     * Loads the whole body into the source's buffer and reads a clone, so the original buffer
     * stays unread and the body can still be consumed downstream. A missing body yields an empty
     * string, and bytes are decoded with the platform default charset.
     */
    private fun readResponseBody(response: Response): String {
        val mResponseBody = response.body
        val source = mResponseBody?.source()
        source?.request(Long.MAX_VALUE)
        val buf = source?.buffer?.clone()
        val responseBodyString = SpannableString(buf?.readString(Charset.defaultCharset()) ?: "")
        return responseBodyString.toString()
    }

    private fun isJsonValid(json: String): Boolean {
        return try {
            JsonParser.parseString(json)
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        /**
         * Gzips the UTF-8 bytes of text. Returns null on any failure, after reporting it.
         */
        private fun compress(text: String): ByteArray? {
            var gzip: GZIPOutputStream? = null
            var byteStream: ByteArrayOutputStream? = null
            try {
                // The stream starts sized to the uncompressed length and grows past it if needed.
                byteStream = ByteArrayOutputStream(text.length)
                gzip = GZIPOutputStream(byteStream)
                gzip.write(text.toByteArray(Charsets.UTF_8))
                // Closing the gzip stream writes the final block and trailer, so the bytes are
                // read only after this call.
                gzip.close()
                val compressed = byteStream.toByteArray()
                byteStream.close()
                return compressed
            } catch (e: Throwable) {
                NetworkConfigHolder.communicator?.logException(e)
            } finally {
                // This also runs on success and closes the streams again; errors here are reported
                // but do not change the result.
                try {
                    byteStream?.close()
                    gzip?.close()
                } catch (e: Throwable) {
                    NetworkConfigHolder.communicator?.logException(e)
                }
            }
            return null
        }
    }
}
