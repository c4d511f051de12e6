package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The rating screens' calls, answered from the data's "rating" section (the rating scale, the
 * rider tags by id) and the orders of the "crystal" section. The ratings sent are kept per stand-in,
 * per order.
 *
 * - POST v1/actions/rider_rating (RiderRatingRequestBody: order_id, rating, feedback, tags): a
 *   rating of an order's rider; kept with the names of its tags. An unknown order, a rating outside
 *   1..scale or an unknown tag answers null (404).
 * - POST v1/layout/order_feedback_v2/{order_id}/cart/{cart_id}: the items rating page of the order
 *   (CwBasePageResponse): a header_type_4 of the section's title for the order, then a
 *   container (id "items") with one image_text_rating_snippet per item
 *   (name, quantity, the rating kept for it or 0), and a sticky footer button whose click action
 *   is submit_rating; an unknown order answers null (404).
 * - POST v1/actions/combined_rating (JSON: order_id, then per container id a list of item_id and
 *   rating): the item ratings, kept (FetchApiResponseModel: success); an unknown order or an item
 *   not in the order answers null (404).
 */
internal fun BackendStandIn.ratingAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST") return null
    val section = data.getAsJsonObject("rating") ?: return null
    return when {
        call.path == "v1/actions/rider_rating" -> {
            val body = JsonParser.parseString(call.body).asJsonObject
            val order = order(body.get("order_id")?.asString) ?: return null
            val rating = body.get("rating")?.asInt ?: return null
            if (rating !in 1..section.get("scale").asInt) return null
            val tagNames = section.getAsJsonObject("rider_tags")
            val tags = body.getAsJsonArray("tags")?.map { tagNames.get(it.asString)?.asString ?: return null }.orEmpty()
            val kept = JsonObject().apply {
                addProperty("order_id", order.get("order_id").asInt)
                addProperty("rating", rating)
                addProperty("feedback", body.get("feedback")?.takeUnless { it.isJsonNull }?.asString.orEmpty())
                add("tags", JsonArray().apply { tags.forEach { add(it) } })
            }
            ratingStore.riderRatings[order.get("order_id").asInt] = kept
            kept.deepCopy().apply { addProperty("success", true) }
        }
        call.path.startsWith("v1/layout/order_feedback_v2/") -> {
            val order = order(call.path.removePrefix("v1/layout/order_feedback_v2/").substringBefore('/')) ?: return null
            val itemSnippets = JsonArray()
            order.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
                val productId = item.get("product_id").asInt
                itemSnippets.add(snippet("image_text_rating_snippet", JsonObject().apply {
                    add("identity", JsonObject().apply { addProperty("id", productId.toString()) })
                    add("title", text(item.get("name").asString))
                    add("subtitle", text("Quantity: ${item.get("quantity").asInt}"))
                    // The rating kept for the item, else 0: the snippet reports a missing one as a reset.
                    val rating = ratingStore.itemRatings[order.get("order_id").asInt to productId]
                    addProperty("cur_rating", rating ?: 0)
                    if (rating != null) addProperty("is_rated", true)
                }))
            }
            val container = snippet("order_history_container_vr", JsonObject().apply {
                add("identity", JsonObject().apply { addProperty("id", "items") })
                add("items", itemSnippets)
            })
            val submit = snippet("button_with_loader_snippet", JsonObject().apply {
                add("button", JsonObject().apply {
                    addProperty("text", section.get("submit_text").asString)
                    add("click_action", JsonObject().apply { addProperty("type", "submit_rating") })
                })
            })
            // The page's header: the section's title, naming the order.
            val header = snippet("header_type_4", JsonObject().apply {
                add("title", text(section.get("items_title").asString.format(order.get("order_id").asInt)))
            })
            JsonObject().apply {
                addProperty("is_success", true)
                add("response", JsonObject().apply {
                    add("snippets", JsonArray().apply { add(header); add(container) })
                    add("page_level_components", JsonObject().apply {
                        add("sticky", JsonObject().apply {
                            add("footer_snippet_models", JsonArray().apply { add(JsonObject().apply { add("snippet", submit) }) })
                        })
                    })
                })
            }
        }
        call.path == "v1/actions/combined_rating" -> {
            val body = JsonParser.parseString(call.body).asJsonObject
            val order = order(body.get("order_id")?.asString) ?: return null
            val orderId = order.get("order_id").asInt
            val productIds = order.getAsJsonArray("items").map { it.asJsonObject.get("product_id").asString }
            val rated = body.getAsJsonArray("items")?.map { it.asJsonObject }?.filter { it.has("rating") }.orEmpty()
            if (rated.any { it.get("item_id").asString !in productIds }) return null
            rated.forEach { ratingStore.itemRatings[orderId to it.get("item_id").asInt] = it.get("rating").asInt }
            JsonObject().apply { addProperty("success", true) }
        }
        else -> null
    }
}

/** The order of the "crystal" section with [orderId], or null. */
private fun BackendStandIn.order(orderId: String?): JsonObject? =
    data.getAsJsonObject("crystal").getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.get("order_id").asString == orderId }

/** The ratings sent to one stand-in: the rider's per order, the items' per order and product. */
private class RatingStore {
    val riderRatings = HashMap<Int, JsonObject>()
    val itemRatings = HashMap<Pair<Int, Int>, Int>()
}

private val ratingStores = HashMap<BackendStandIn, RatingStore>()
private val BackendStandIn.ratingStore: RatingStore
    get() = synchronized(ratingStores) { ratingStores.getOrPut(this) { RatingStore() } }
