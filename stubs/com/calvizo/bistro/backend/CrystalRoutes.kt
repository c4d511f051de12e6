package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Locale

/**
 * The order tracking page's call, answered from the data's "crystal" section: its orders (id,
 * cart id, state, items with quantity and price) and the stages an order goes through, each with
 * its label and the minutes it takes.
 *
 * - POST layout/crystal_track_order_page?order_id=..&cart_id=..: the order (looked up by order
 *   id, else by cart id; else an order placed from a cart (CartRoutes), at the first stage or the
 *   one a cancel moved it to, with the bill total it was placed for) as TrackOrderWidgetsResponse:
 *   the header (type 205) with its stage and ETA, an order status card (type 240, crystal_snippet_type_1: the stage's label, the ETA, the
 *   order number), one card per item (crystal_snippet_type_1 too: name, quantity x price, line total)
 *   then a rating card (crystal_snippet_type_2: the data's "rating" title and button, the order's
 *   item names) and the bill total in order_details. The ETA is the minutes of the order's stage
 *   and of the stages after it. An unknown order answers null (404). While a stage is
 *   "cancellable" the status card has the data's cancel button, which opens the cancel order sheet
 *   (open_cancel_order_bottom_sheet with the order id); while the ETA runs the page is told to
 *   poll (refresh_interval, the data's refresh_interval_ms), so it shows the order's next state.
 *   While a rider carries the order (the order's "rider") and the ETA runs, the page has the map
 *   snippet (type 302, crystal_map_snippet: the stage's label, the ETA, and map_data's markers:
 *   the order's store as the source, its delivery address, looked up by address_id in the data's
 *   "address" section, as the destination, and the rider where the data has them), then, where the
 *   data has the rider's phone, the rider card (the data's "rider_card": its title, the rider's name
 *   and a call button that opens the dialer with the phone, open_dialer). A tap on the
 *   status card opens the order summary sheet (qd_open_generic_bottom_sheet: the data's
 *   "order_summary" title, the order number, the item cards and the bill total).
 */
internal fun BackendStandIn.crystalAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST" || call.path.removePrefix("v1/") != "layout/crystal_track_order_page") return null
    val section = data.getAsJsonObject("crystal") ?: return null
    val query = fields(call.query)
    val order = section.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull {
        it.get("order_id").asString == query["order_id"]
    } ?: section.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull {
        it.get("cart_id").asString == query["cart_id"]
    } ?: cartOrderToTrack(query["order_id"], query["cart_id"],
        section.getAsJsonArray("stages")[0].asJsonObject.get("state").asString) ?: return null
    val currency = section.get("currency").asString
    val stages = section.getAsJsonArray("stages").map { it.asJsonObject }
    val stageIndex = stages.indexOfFirst { it.get("state").asString == order.get("state").asString }
    val stage = stages[stageIndex]
    val etaMinutes = stages.drop(stageIndex).sumOf { it.get("minutes").asInt }
    val eta = if (etaMinutes > 0) "Arriving in $etaMinutes minutes" else stage.get("label").asString
    val orderNumber = "Order #${order.get("order_id").asString}"

    val objects = JsonArray()
    objects.add(JsonObject().apply {
        addProperty("type", 205)
        add("data", JsonObject().apply {
            add("header_data", JsonObject().apply {
                add("title", text(stage.get("label").asString))
                add("subtitle1", text(eta))
            })
        })
    })
    objects.add(crystalSnippet("order_status", "crystal_snippet_type_1", JsonObject().apply {
        add("title", text(stage.get("label").asString))
        add("subtitle1", text(eta))
        add("subtitle2", text(orderNumber))
        add("click_action", orderSummaryAction(section, order, orderNumber))
        if (stage.get("cancellable")?.asBoolean == true) add("right_button", JsonObject().apply {
            addProperty("text", section.get("cancel_button").asString)
            add("click_action", JsonObject().apply {
                addProperty("type", "open_cancel_order_bottom_sheet")
                add("data", JsonObject().apply { addProperty("order_id", order.get("order_id").asString) })
            })
        })
    }))
    val rider = order.getAsJsonObject("rider")
    if (rider != null && etaMinutes > 0) objects.add(crystalSnippet("map", "crystal_map_snippet", JsonObject().apply {
        add("title", text(stage.get("label").asString))
        add("subtitle", text(eta))
        val address = data.getAsJsonObject("address").getAsJsonArray("addresses").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == order.get("address_id")?.asString }
        add("map_data", JsonObject().apply {
            add("markers", JsonArray().apply {
                order.getAsJsonObject("store")?.let { add(marker("source", it)) }
                address?.let { add(marker("destination", it)) }
                add(marker("rider", rider))
            })
        })
    }, widgetType = 302))
    val riderPhone = rider?.get("phone")?.asString
    if (riderPhone != null && etaMinutes > 0) objects.add(crystalSnippet("rider", "crystal_snippet_type_1", JsonObject().apply {
        val riderCard = section.getAsJsonObject("rider_card")
        add("title", text(riderCard.get("title").asString))
        add("subtitle1", text(rider.get("name").asString))
        add("right_button", JsonObject().apply {
            addProperty("text", riderCard.get("call_button").asString)
            add("click_action", JsonObject().apply {
                addProperty("type", "open_dialer")
                add("data", JsonObject().apply { addProperty("number", riderPhone) })
            })
        })
    }))
    order.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
        objects.add(crystalSnippet("item_${item.get("product_id").asInt}", "crystal_snippet_type_1", itemCard(currency, item)))
    }
    val total = orderTotal(order)
    val rating = section.getAsJsonObject("rating")
    objects.add(crystalSnippet("rating", "crystal_snippet_type_2", JsonObject().apply {
        add("title", text(rating.get("title").asString))
        add("subtitle1", text(order.getAsJsonArray("items").joinToString(", ") { it.asJsonObject.get("name").asString }))
        add("left_button", text(rating.get("button").asString))
    }))
    return JsonObject().apply {
        // The app reads a number; a cart's order id (BO-N) is left out.
        order.get("order_id").asString.toIntOrNull()?.let { addProperty("order_id", it) }
        if (etaMinutes > 0) addProperty("refresh_interval", section.get("refresh_interval_ms").asLong)
        add("objects", objects)
        add("order_details", JsonObject().apply { addProperty("payment_amount", total) })
    }
}

/** An item's card: its name, quantity x price and line total. */
private fun itemCard(currency: String, item: JsonObject) = JsonObject().apply {
    val quantity = item.get("quantity").asInt
    val price = item.get("price").asDouble
    add("title", text(item.get("name").asString))
    add("subtitle1", text("$quantity x ${money(currency, price)}"))
    add("subtitle2", text(money(currency, quantity * price)))
}

/** The order's bill total: the one it was placed for, else quantity x price over its items. */
private fun orderTotal(order: JsonObject): Double = order.get("bill_total")?.asDouble
    ?: order.getAsJsonArray("items").sumOf { it.asJsonObject.get("quantity").asInt * it.asJsonObject.get("price").asDouble }

/**
 * The status card's tap: the order summary sheet (qd_open_generic_bottom_sheet) with the data's
 * "order_summary" title and the order number as its header, a card per item, and the bill total.
 */
private fun orderSummaryAction(section: JsonObject, order: JsonObject, orderNumber: String) = JsonObject().apply {
    val summary = section.getAsJsonObject("order_summary")
    val currency = section.get("currency").asString
    addProperty("type", "qd_open_generic_bottom_sheet")
    add("data", JsonObject().apply {
        addProperty("identifier", "order_summary")
        add("header", JsonObject().apply {
            add("title", text(summary.get("title").asString))
            add("subtitle1", text(orderNumber))
        })
        add("crystal_items", JsonArray().apply {
            order.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
                add(JsonObject().apply {
                    addProperty("type", "crystal_snippet_type_1")
                    addProperty("id", "summary_item_${item.get("product_id").asInt}")
                    add("crystal_snippet_type_1", itemCard(currency, item))
                })
            }
        })
        add("bottom_text", text("${summary.get("total").asString} ${money(currency, orderTotal(order))}"))
    })
}

/** A crystal page section (widget type 240, or [widgetType]): its snippet type and the snippet under that name. */
private fun crystalSnippet(id: String, snippetType: String, snippetData: JsonObject, widgetType: Int = 240) = JsonObject().apply {
    addProperty("type", widgetType)
    add("data", JsonObject().apply {
        addProperty("type", snippetType)
        addProperty("id", id)
        add(snippetType, snippetData)
    })
}

/** A map marker of [type] (source, destination or rider) at the place's latitude and longitude. */
private fun marker(type: String, place: JsonObject) = JsonObject().apply {
    addProperty("type", type)
    add("latitude", place.get("latitude"))
    add("longitude", place.get("longitude"))
}

private fun money(currency: String, amount: Double): String =
    currency + String.format(Locale.US, "%.2f", amount).removeSuffix(".00")
