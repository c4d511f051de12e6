package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The quick delivery order calls, answered from the data's "qd_order" section (the reasons an
 * order may be cancelled for, each with its id and message, and the state a cancelled order takes)
 * over the orders of the "crystal" section and those placed from a cart (CartRoutes, at the
 * first stage until cancelled; the cart's order keeps the cancelled state).
 *
 * - PUT v3/cart/orders/{order_id}/cancel with a JSON body of order_cancellation_reason_id: cancels
 *   the order when its stage is cancellable and the reason is known: the order takes the cancelled
 *   state (so its tracking page shows it) and keeps the reason, and the answer
 *   (CancelOrderResponse) lists that reason. An order that can't be cancelled, or an unknown
 *   reason, answers without a list and leaves the order as it is; an unknown order answers null
 *   (404).
 */
internal fun BackendStandIn.qdOrderAnswer(call: BackendStandIn.Call): JsonElement? {
    val orderId = Regex("v3/cart/orders/([^/]+)/cancel").matchEntire(call.path)?.groupValues?.get(1)
    if (call.method != "PUT" || orderId == null) return null
    val section = data.getAsJsonObject("qd_order") ?: return null
    val crystal = data.getAsJsonObject("crystal")
    val order = crystal.getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.get("order_id").asString == orderId }
        ?: cartOrderToTrack(orderId, null, crystal.getAsJsonArray("stages")[0].asJsonObject.get("state").asString) ?: return null
    val reasonId = JsonParser.parseString(call.body).asJsonObject.get("order_cancellation_reason_id")?.asString
    val reason = section.getAsJsonArray("cancellation_reasons").map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == reasonId }
    val stage = crystal.getAsJsonArray("stages").map { it.asJsonObject }
        .first { it.get("state").asString == order.get("state").asString }
    if (reason == null || stage.get("cancellable")?.asBoolean != true) {
        return JsonObject().apply { addProperty("message", "Order #$orderId can't be cancelled") }
    }
    order.addProperty("state", section.get("cancelled_state").asString)
    placedOrder(orderId)?.state = section.get("cancelled_state").asString
    order.add("cancellation_reason", reason.deepCopy())
    return JsonObject().apply {
        add("order_cancellation_reason_list", JsonArray().apply { add(reason.deepCopy()) })
    }
}
