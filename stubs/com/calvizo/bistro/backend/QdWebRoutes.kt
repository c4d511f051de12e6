package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The in-app web pages (quick delivery's web view, daldelia://web-internal?url=...), from the
 * data's "qd_web" section: GET web/{name} answers the page of that name as a small HTML document,
 * its title as the heading over its text, then its "links": each a link back to the page with
 * the link's "action" as the query (web/{name}?action=success ...), the answer that the app's web
 * view takes from a page it opened for a result. The pages are kept in [BackendStandIn.files] when the
 * stand-in is made, so they are served as they are, like the other files; the route itself
 * answers no JSON call.
 */
internal fun BackendStandIn.qdWebRoute(): (BackendStandIn.Call) -> JsonElement? {
    data.getAsJsonObject("qd_web")?.getAsJsonObject("pages")?.entrySet()?.forEach { (name, page) ->
        synchronized(files) { files["web/$name"] = htmlPage(page.asJsonObject).toByteArray(Charsets.UTF_8) }
    }
    return { null }
}

/** A page as HTML: its title (as the document's title and heading), then its text and links. */
private fun htmlPage(page: JsonObject): String {
    val title = escape(page.get("title").asString)
    val body = escape(page.get("text").asString)
    val links = page.getAsJsonArray("links")?.joinToString("") { link ->
        "<p><a href=\"?action=${escape(link.asJsonObject.get("action").asString)}\">${escape(link.asJsonObject.get("text").asString)}</a></p>"
    }.orEmpty()
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
        "<body><h1>$title</h1><p>$body</p>$links</body></html>"
}

private fun escape(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
