// Stand-in for the Amazon Pay SDK's instrumentation HTTPS client, which no registry serves: it posts
// an event file's payload to the given URL and reports the response code.
package com.amazon.android.apay.commonlibrary.instrumentationlib.clients

import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** Uploads instrumentation event payloads over HTTPS; [connection] is the last one opened. */
class HttpsClient {
    var connection: HttpsURLConnection? = null
        private set

    /** Posts [payload] (the events of [fileName]) to [url]; the response code, or null when the call fails. */
    fun uploadEvents(url: String, fileName: String, payload: String): Int? = try {
        val conn = URL(url).openConnection() as HttpsURLConnection
        connection = conn
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
        conn.setRequestProperty("x-file-name", fileName)
        conn.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
        conn.responseCode
    } catch (e: IOException) {
        null
    }
}
