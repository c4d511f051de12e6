/*
 * Runs the JDK's HttpServer on a loopback ephemeral port. The server records each request's
 * X-Access-Token and answers with the status code named by the path, sending no body. call() sends
 * to that path with a default token and returns the code the client sees after its interceptor.
 */
package com.calvizo.network.interceptors

import com.calvizo.network.interceptors.headers.DynamicHeaderInterceptor
import com.calvizo.network.interceptors.response.NoResponseBodyErrorFixInterceptor
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The network kit's interceptors against a server on loopback: the per-URL headers replace the
 * request's own, and an empty 204/205 answer reaches the app as 200 while other codes pass as they are.
 */
class NetworkInterceptorsTest {

    private lateinit var server: HttpServer
    private val seenTokens = mutableListOf<String?>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which call() reads back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seenTokens += exchange.requestHeaders.getFirst("X-Access-Token")
            // For example, path "/204" answers 204.
            val code = exchange.requestURI.path.removePrefix("/").toInt()
            // A length of -1 means no response body is sent.
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun call(client: OkHttpClient, code: Int, token: String = "stale"): Int {
        val url = "http://127.0.0.1:${server.address.port}/$code"
        val request = Request.Builder().url(url).header("X-Access-Token", token).build()
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun dynamicHeadersReplaceTheRequestsOwnForTheirUrl() {
        val client = OkHttpClient.Builder()
            .addInterceptor(DynamicHeaderInterceptor { url ->
                if (url.endsWith("/200")) mapOf("X-Access-Token" to "fresh") else emptyMap()
            })
            .build()

        call(client, 200)
        call(client, 404)
        // Only the "/200" URL gets a header map; the "/404" call gets an empty map, so its own
        // "stale" token reaches the server.
        assertEquals(listOf("fresh", "stale"), seenTokens)
    }

    @Test
    fun emptyAnswersBecome200AndOtherCodesPassThrough() {
        val client = OkHttpClient.Builder().addInterceptor(NoResponseBodyErrorFixInterceptor()).build()

        // 204 and 205 come back with no body and are rewritten to 200.
        assertEquals(200, call(client, 204))
        assertEquals(200, call(client, 205))
        assertEquals(404, call(client, 404))
    }
}
