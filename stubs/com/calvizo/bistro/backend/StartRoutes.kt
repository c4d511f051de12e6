package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The calls the app makes at its start beside the config and the feed page, answered from the
 * data's "start" section:
 *
 * - POST apple/user_vertical_feed: the home feed's prefetched next page (FeedCwViewModel), in the
 *   shape of CwBasePageResponse: a header with the section's title, then one image-text card per
 *   item of "vertical_feed", at most page_size of them (the call's query), in its columns.
 * - GET  v1/analytics_events_properties: the analytics config (AnalyticsConfig): for each event of
 *   "analytics_events", the integrations (event clients by name, e.g. JUMBO, HOSTAPP) it goes to,
 *   each with its table names.
 */
internal fun BackendStandIn.startAnswer(call: BackendStandIn.Call): JsonElement? {
    val start = data.getAsJsonObject("start") ?: return null
    return when {
        call.method == "POST" && call.path == "apple/user_vertical_feed" -> {
            val feed = start.getAsJsonObject("vertical_feed")
            val pageSize = fields(call.query)["page_size"]?.toIntOrNull() ?: Int.MAX_VALUE
            val snippets = JsonArray()
            snippets.add(snippet("header_type_4", JsonObject().apply { add("title", text(feed.get("title").asString)) }))
            feed.getAsJsonArray("items").take(pageSize).forEach { item ->
                snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
                    add("title", text(item.asJsonObject.get("name").asString))
                    addProperty("section_count", feed.get("columns")?.asInt ?: 1)
                }))
            }
            JsonObject().apply {
                addProperty("is_success", true)
                add("response", JsonObject().apply { add("snippets", snippets) })
            }
        }
        call.method == "GET" && call.path == "v1/analytics_events_properties" -> {
            val events = JsonObject()
            start.getAsJsonObject("analytics_events").entrySet().forEach { (event, clients) ->
                val integrations = JsonObject()
                clients.asJsonObject.entrySet().forEach { (client, tables) ->
                    integrations.add(client, JsonObject().apply { add("table_names", tables) })
                }
                events.add(event, JsonObject().apply { add("integrations", integrations) })
            }
            JsonObject().apply { add("events", events) }
        }
        else -> null
    }
}
