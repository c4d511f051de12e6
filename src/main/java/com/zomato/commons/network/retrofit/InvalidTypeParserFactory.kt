/*
 * Wraps each Gson type adapter so that a failed read is reported, the offending JSON value is
 * skipped and null is returned in place of the failure. create fetches the next adapter in Gson's
 * chain, passing itself so it is not picked again, and the returned adapter passes writes through
 * unchanged. On a read failure, isParsingError chooses between a single PARSING_NETWORK_EXCEPTION
 * event and a fuller report. The fuller report can include a snapshot of the reader's internal
 * text, an AppErrorMetric and a PARSING_EXCEPTION event. adapterType and tag label the reports,
 * and tag also selects the per-tag config.
 */
package com.zomato.commons.network.retrofit

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import com.google.net.cronet.okhttptransport.CronetTimeoutException
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.commons.helpers.StackTrace
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.utils.NetworkUtils
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.util.Arrays
import javax.net.ssl.SSLException
import okhttp3.internal.http2.StreamResetException

open class InvalidTypeParserFactory(private val adapterType: AdapterFactoryTypes, private val tag: String) :
    TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise use,
        // so wrapping does not recurse into itself.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: T) {
                // Serialization is untouched; only reading is guarded.
                delegate.write(out, value)
            }

            // Consumes the value at the reader position after a failed read. It recurses into
            // arrays and objects, skipping every element or member before endArray or endObject.
            // Numbers are read as strings to avoid conversion errors.
            @Throws(IOException::class)
            private fun skipValue(reader: JsonReader) {
                // When hasNext is false, for example at the end of an array or object, nothing is
                // consumed.
                if (reader.hasNext()) {
                    val peek = reader.peek()
                    if (peek == JsonToken.STRING) {
                        reader.nextString()
                    } else if (peek == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            skipValue(reader)
                        }
                        reader.endArray()
                    } else if (peek == JsonToken.BEGIN_OBJECT) {
                        // Example: for {"a":[1,2]} this consumes the brace, then the name a
                        // together with its array via the NAME branch, then endObject.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            skipValue(reader)
                        }
                        reader.endObject()
                    } else if (peek == JsonToken.END_ARRAY) {
                        reader.endArray()
                    } else if (peek == JsonToken.END_OBJECT) {
                        reader.endObject()
                    } else if (peek == JsonToken.NUMBER) {
                        reader.nextString()
                    } else if (peek == JsonToken.BOOLEAN) {
                        reader.nextBoolean()
                    } else if (peek == JsonToken.NAME) {
                        // A member name is consumed along with its value, so each pass of the
                        // object loop above removes one whole member.
                        reader.nextName()
                        skipValue(reader)
                    } else if (peek == JsonToken.NULL) {
                        reader.nextNull()
                    }
                }
            }

            @Throws(IOException::class)
            override fun read(reader: JsonReader): T? {
                // Any Throwable from the delegate is caught, including Errors such as
                // OutOfMemoryError, which isParsingError classes as not a parsing error.
                try {
                    return delegate.read(reader)
                } catch (e: Throwable) {
                    try {
                        // Records the class name of the cause, or an empty string when there is no
                        // cause, for the reports below.
                        val nestedTypeOn = e.cause.let { if (it != null) it.javaClass.canonicalName else "" }
                        val isSuppressibleExc = isParsingError(e, e.message.orEmpty())
                        // Failures classed as not parsing errors get only this one
                        // PARSING_NETWORK_EXCEPTION event, with variable 8 set to false.
                        if (!isSuppressibleExc) {
                            AnalyticsEvent2.builder()
                                .apply {
                                    eventName = "PARSING_NETWORK_EXCEPTION"
                                    var1 = e.localizedMessage
                                    var2 = e.message
                                    var3 = adapterType.name
                                    var4 = Log.getStackTraceString(e)
                                    var5 = e.javaClass.canonicalName
                                    var6 = nestedTypeOn
                                    setVariable(7, NetworkConfigHolder.communicator?.getPageName())
                                    setVariable(8, false.toString())
                                }
                                .build()
                                .also(Jumbo::trackRecord)
                        } else {
                            // The JSON snapshot is taken only when the communicator returns true.
                            // A null communicator or a false result records json_logging_disabled
                            // and leaves the snapshot empty.
                            val jsonString = if (NetworkConfigHolder.communicator?.isHJsonLoggingEnabledForParsingError() != true) {
                                AnalyticsEvent2.builder().apply {
                                    eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                    var1 = reader::class.java.name
                                    var2 = "json_logging_disabled"
                                }.build().also {
                                    Jumbo.trackRecord(it)
                                }
                                ""
                            } else try {
                                val jsonClass = reader::class.java
                                // Reads private fields of the Gson reader through reflection: the
                                // tree reader's element stack or the streaming reader's char
                                // buffer. The snapshot therefore depends on those internal field
                                // names.
                                if (reader is JsonTreeReader) {
                                    AnalyticsEvent2.builder().apply {
                                        eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                        var1 = "JsonTreeReader"
                                    }.build().also {
                                        Jumbo.trackRecord(it)
                                    }
                                    val buffer = jsonClass.getDeclaredField("stack")
                                    buffer.isAccessible = true
                                    // Starts as the whole stack printed as an array, then is
                                    // replaced by the first element when the stack is non-empty; a
                                    // null stack prints as null.
                                    var stackString = Arrays.toString(buffer.get(reader) as Array<*>?)
                                    val stack = buffer.get(reader) as Array<*>?
                                    // Prefer the root element of the reader's stack when present
                                    if (stack != null && stack.isNotEmpty()) {
                                        stackString = stack[0].toString()
                                    }
                                    stackString
                                } else {
                                    AnalyticsEvent2.builder().apply {
                                        eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                        var1 = "JsonReader"
                                    }.build().also {
                                        Jumbo.trackRecord(it)
                                    }
                                    val buffer = jsonClass.getDeclaredField("buffer")
                                    buffer.isAccessible = true
                                    // Copies the reader's entire character buffer, not just the
                                    // failing value.
                                    String(buffer.get(reader) as CharArray)
                                }
                            } catch (e1: Exception) {
                                AnalyticsEvent2.builder().apply {
                                    eventName = "PARSING_EXCEPTION_JSON_LOGGING"
                                    var1 = reader::class.java.name
                                    var2 = Log.getStackTraceString(e1)
                                    var3 = e1.message
                                    var4 = e.javaClass.canonicalName
                                }.build().also {
                                    Jumbo.trackRecord(it)
                                }
                                NetworkConfigHolder.communicator?.logException(e1)

                                ""
                            }
                            // Builds an AppErrorMetric with device, OS and network details and
                            // sends it directly. The !! on AppContextHolder.context makes a null
                            // context throw, which the outer catch hands to logException, and the
                            // PARSING_EXCEPTION event below is then not sent.
                            AppErrorMetric.Builder().apply {
                                eventName = AppErrorMetric.ErrorType.PARSING_ERROR.name
                                appType = NetworkConfigHolder.communicator?.getAppType()
                                pageName = NetworkConfigHolder.communicator?.getPageName()
                                appVersion =
                                    NetworkConfigHolder.getConfig(tag).appVersion
                                deviceName = Build.MANUFACTURER + " " + Build.MODEL
                                osVersion = Build.VERSION.SDK_INT.toString()
                                networkType =
                                    NetworkUtils.getConnectionType(AppContextHolder.context!!)
                                networkOperator = NetworkUtils.getNetworkOperatorName2(AppContextHolder.context!!)
                                networkOperatorType = NetworkUtils.networkCarrierCode
                                errorMessage = e.message
                                // The stack trace is serialized as JSON through the APP-type Gson
                                // for this tag, with an empty second argument and zero as the
                                // third.
                                errorContext = BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)
                                    .toJson(
                                        StackTrace(
                                            Log.getStackTraceString(e),
                                            "",
                                            0
                                        )
                                    )
                                isConnected = NetworkUtils.isNetworkConnected(
                                    AppContextHolder.context!!
                                )
                                errorType = AppErrorMetric.ErrorType.PARSING_ERROR
                                Jumbo.trackErrorMetric(build(), null)
                            }

                            // Variable 8 carries the snapshot and variable 9 its length, so an
                            // empty snapshot reports a length of 0.
                            AnalyticsEvent2.builder().apply {
                                eventName = "PARSING_EXCEPTION"
                                var1 = e.localizedMessage
                                var2 = e.message
                                var3 = adapterType.name
                                var4 = Log.getStackTraceString(e)
                                var5 = e.javaClass.canonicalName
                                var6 = nestedTypeOn
                                setVariable(7, NetworkConfigHolder.communicator?.getPageName())
                                setVariable(8, jsonString)
                                setVariable(9, jsonString?.length?.toString() ?: "null")
                                setVariable(10, false.toString())
                            }.build().also {
                                Jumbo.trackRecord(it)
                            }
                            NetworkConfigHolder.communicator?.logParsingException(e)
                        }
                    } catch (e1: Exception) {
                        // Failures raised while reporting are passed to logException, so they do
                        // not replace the original failure.
                        NetworkConfigHolder.communicator?.logException(e1)
                    }
                    // The original failure is logged on both branches, even after
                    // logParsingException on the parsing path.
                    NetworkConfigHolder.communicator?.logException(e)
                    // Skips the rest of the value the delegate was reading so the enclosing read
                    // can continue; how much remains depends on where the delegate stopped.
                    skipValue(reader)
                }
                // Null is reached only after a failure, since a successful read returns from
                // inside the try.
                return null
            }
        }
    }

    /**
     * Returns false for network, timeout and cancellation failures, which are not reported as parsing errors.
     */
    private fun isParsingError(exception: Throwable, message: String) : Boolean {
        // Order matters here. Specific IOException subclasses are matched before the IOException
        // branch, so an EOFException or MalformedJsonException counts as parsing while a
        // SocketException does not, and only the remaining IOExceptions are judged by their
        // message.
        return when (exception) {
            is MalformedJsonException,
            is EOFException,
            is JsonSyntaxException,
            is IllegalStateException,
            is NumberFormatException,
            is IllegalArgumentException -> true
            is SSLException,
            is InterruptedIOException,
            is SocketException,
            is CronetTimeoutException,
            is StreamResetException,
            is OutOfMemoryError -> false
            is IOException -> {
                // Example: an IOException whose message contains "The request was canceled!"
                // returns false, while one with any other message, including an empty one, returns
                // true.
                !(message.contains("The request was canceled!")
                        || message.contains("Brotli stream decoding failed")
                        || message.contains("Exception in CronetUrlRequest"))
            }
            is JsonIOException -> {
                // JsonIOException is not an IOException, so it reaches this branch and is checked
                // against a longer list of substrings that includes timeout and connection-reset
                // texts. A match on any of them marks it as not a parsing error.
                !(message.contains("The request was canceled!")
                        || message.contains("Brotli stream decoding failed")
                        || message.contains("Exception in CronetUrlRequest")
                        || message.contains("CronetTimeoutException")
                        || message.contains("timeout")
                        || message.contains("Connection reset")
                        || message.contains("Software caused connection abort")
                        || message.contains("stream was reset"))
            }
            // All others are parsing errors
            else -> true
        }
    }
}
