package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the loopback
 * address (JDK HttpServer, a free port) that answers the calls the app makes when it starts, in
 * the JSON shapes of the app's response models, built from its own data file (a config and a
 * few pages of items, see backend-data.json next to this file). The system property that
 * ApiHostResolver reads points the app at [baseUrl].
 *
 * - GET  api/v1/ping: the network kit's reachability check, an empty answer.
 * - GET  v2/services/consumerappupdate/: the primary config (PrimaryConfigResponse), the data's
 *   config with the address as the location's reverse geocode; a location (the call's lat and lon
 *   headers) outside the data's serviceable area is not a service area (ServiceAreaRoutes.kt).
 * - GET  v2/services/secondary-data/: the secondary config (SecondaryConfigResponse): nothing to
 *   prefetch.
 * - POST v1/layout/{page}: a page of the data's "pages" (CwBasePageResponse): a header snippet with the
 *   page's title and subtitle, then one image-text card per item, in the page's columns.
 * - POST v1/app_info: the information strip rules of the cart (InformationRuleSetResponse): none.
 * - POST v1/layout/{tab type}/{layout} (bottom-sheet, home_tabs): the layout's answer, as without the tab type.
 *
 * The other parts' calls go to their routes beside this file (payments, browsing, ...); a GET of
 * a file they keep in [files] answers its bytes, a PUT of one keeps the bytes sent and answers
 * their [eTag] in its ETag header; any other call answers 404. [requests] keeps the
 * calls seen, in order.
 */
class BackendStandIn(dataFile: File) : AutoCloseable {

    internal val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The calls answered so far, each as "METHOD path status". */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The base URL of the app's API on this server, with its closing slash. */
    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    fun start(): BackendStandIn {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val raw = exchange.requestBody.readBytes()
            val call = Call(exchange.requestMethod, exchange.requestURI.path.trim('/'), exchange.requestURI.rawQuery,
                raw.toString(Charsets.UTF_8), raw,
                exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() })
            val (method, path) = call
            // A file put here answers a GET of its path with its bytes as they came.
            val file = if (method == "GET") synchronized(files) { files[path] } else null
            if (file != null) {
                requests += "$method /$path 200"
                exchange.sendResponseHeaders(200, file.size.toLong())
                exchange.responseBody.write(file)
                return@use
            }
            // A PUT of a path made room for there (an upload's part) keeps its bytes, tagged by them.
            if (method == "PUT" && synchronized(files) { files.replace(path, raw) } != null) {
                requests += "$method /$path 200"
                exchange.responseHeaders.add("ETag", "\"${eTag(raw)}\"")
                exchange.sendResponseHeaders(200, -1)
                return@use
            }
            val answer: JsonElement? = when {
                method == "GET" && path == "api/v1/ping" -> JsonObject()
                method == "GET" && path == "v2/services/consumerappupdate" -> primaryConfig(call)
                method == "GET" && path == "v2/services/secondary-data" -> JsonObject()
                method == "POST" && path.startsWith("v1/layout/") && page(path.removePrefix("v1/layout/")) != null ->
                    pageResponse(page(path.removePrefix("v1/layout/"))!!)
                method == "POST" && path == "v1/app_info" -> JsonObject()
                // A layout under a tab type's path (daldelia://bottom-sheet/listing ...) is that layout.
                else -> call.copy(path = path.replace(tabTypeLayout, "v1/layout/")).let { routed -> routes.firstNotNullOfOrNull { it(routed) } }
            }
            val status = if (answer != null) 200 else 404
            requests += "$method /$path $status"
            val bytes = (answer ?: JsonObject().apply { addProperty("message", "no such call: $method /$path") })
                .toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    /**
     * A call as the routes see it: the path without its outer slashes, the raw query and body (as
     * text, and its bytes as they came), and its headers (by lower-case name, the first value).
     */
    data class Call(val method: String, val path: String, val query: String?, val body: String,
        val bytes: ByteArray = body.toByteArray(), val headers: Map<String, String> = emptyMap())

    /** The layout path of a tab type (the app's bottom-sheet and home_tabs links put it before the layout's name). */
    private val tabTypeLayout = Regex("^v1/layout/(bottom-sheet|home_tabs)/")

    /** The files the routes keep to serve as they came (an upload's bytes), by path; a PUT fills one. */
    internal val files: MutableMap<String, ByteArray> = HashMap()

    /** The other parts' calls, each answering its own (or null): the routes beside this file. */
    private val routes: List<(Call) -> JsonElement?> = listOf(
        { storiesAnswer(it) }, { paymentsAnswer(it) }, { browseAnswer(it) }, { commonsAnswer(it) },
        mqttRoute(), { chatMediaAnswer(it) }, { chatAnswer(it) }, { cartAnswer(it) }, { crystalAnswer(it) }, { addressSearchAnswer(it) }, { addressAnswer(it) },
        { loginAnswer(it) }, { widgetAnswer(it) }, { accountAnswer(it) }, { sheetsAnswer(it) },
        { ratingAnswer(it) }, { printAnswer(it) }, { qdScreensAnswer(it) },
        qdWebRoute(), { commonsScreensAnswer(it) }, { payKitAnswer(it) }, { qdOrderAnswer(it) }, { startAnswer(it) }, { aeroBarAnswer(it) }, { pushAnswer(it) },
        { filterAnswer(it) }, { remoteConfigAnswer(it) },
    )

    private fun page(name: String): JsonObject? = data.getAsJsonObject("pages").getAsJsonObject(name)

    /**
     * The data's config as PrimaryConfigResponse reads it; its address becomes the location info,
     * and a location outside the serviceable area is not a service area.
     */
    private fun primaryConfig(call: Call): JsonObject {
        val config = data.getAsJsonObject("config").deepCopy()
        if (!inServiceableArea(call)) config.addProperty("service_area", false)
        val address = config.remove("address")?.asString
        config.addProperty("success", true)
        if (address != null) {
            val result = JsonObject().apply { addProperty("formatted_address", address) }
            val geocode = JsonObject().apply { add("results", JsonArray().apply { add(result) }) }
            config.add("location_info", JsonObject().apply { add("reverse_geo_address", geocode) })
        }
        return config
    }

    /** A page as CwBasePageResponse reads it: a header, then one card per item. */
    private fun pageResponse(page: JsonObject): JsonObject {
        val snippets = JsonArray()
        snippets.add(snippet("header_type_4", JsonObject().apply {
            add("title", text(page.get("title").asString))
            page.get("subtitle")?.let { add("subtitle", text(it.asString)) }
        }))
        page.getAsJsonArray("items").forEach { item ->
            snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
                add("title", text(item.asJsonObject.get("name").asString))
                addProperty("section_count", page.get("columns")?.asInt ?: 1)
            }))
        }
        return JsonObject().apply {
            addProperty("is_success", true)
            add("response", JsonObject().apply { add("snippets", snippets) })
        }
    }
}

/** A snippet as the app's pages read it: its widget type and its data. */
internal fun snippet(widgetType: String, snippetData: JsonObject) = JsonObject().apply {
    addProperty("widget_type", widgetType)
    add("data", snippetData)
}

/** A text as the app's models read it (TextData). */
internal fun text(value: String) = JsonObject().apply { addProperty("text", value) }

/** The tag of an upload's bytes, as a PUT of them answers it: their MD5, in hex. */
internal fun eTag(bytes: ByteArray): String =
    java.security.MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

/** The fields of a URL-encoded query string or form body. */
internal fun fields(encoded: String?): Map<String, String> =
    encoded.orEmpty().split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
