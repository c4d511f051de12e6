package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The home's aerobar call, answered from the data's "aerobar" section and the orders of the
 * "crystal" section.
 *
 * - GET v1/aerobar: the bars of the orders still on their way, as AerobarApiResponse reads them
 *   (data.aerobars: one group of the section's aerobar_type and max_to_show, its items; the
 *   section's polling_interval). An order is on its way while the minutes of its stage and of the
 *   stages after it add up to more than 0 (so not delivered nor cancelled). Each item: the id
 *   "track_order" + the order id, the stage's label as its title, the section's subtitle with those
 *   minutes, the order's state, and a tap that opens the order's tracking (the section's
 *   tap_deeplink with the order and cart ids). No order on its way: an empty group.
 */
internal fun BackendStandIn.aeroBarAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "GET" || call.path != "v1/aerobar") return null
    val section = data.getAsJsonObject("aerobar") ?: return null
    val crystal = data.getAsJsonObject("crystal")
    val stages = crystal.getAsJsonArray("stages").map { it.asJsonObject }
    val items = JsonArray()
    crystal.getAsJsonArray("orders").map { it.asJsonObject }.forEach { order ->
        val stageIndex = stages.indexOfFirst { it.get("state").asString == order.get("state").asString }
        if (stageIndex < 0) return@forEach
        val minutes = stages.drop(stageIndex).sumOf { it.get("minutes").asInt }
        if (minutes <= 0) return@forEach
        val orderId = order.get("order_id").asString
        items.add(JsonObject().apply {
            addProperty("aerobar_id", "track_order$orderId")
            addProperty("title", stages[stageIndex].get("label").asString)
            addProperty("description", section.get("subtitle").asString.format(minutes))
            addProperty("order_state", order.get("state").asString)
            addProperty("tap_deeplink",
                section.get("tap_deeplink").asString.format(orderId, order.get("cart_id").asString))
        })
    }
    val group = JsonObject().apply {
        addProperty("aerobar_type", section.get("aerobar_type").asString)
        addProperty("max_to_show", section.get("max_to_show").asInt)
        add("items", items)
    }
    return JsonObject().apply {
        add("data", JsonObject().apply {
            add("aerobars", JsonArray().apply { add(group) })
            addProperty("polling_interval", section.get("polling_interval").asLong)
        })
    }
}
