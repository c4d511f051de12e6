package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The quick delivery layout pages' calls (daldelia://layout?widget_layout_id=...), answered from
 * the data's "qd_screens" section: each layout names its title and the product ids it collects.
 *
 * - POST v1/layout/{widget_layout_id}: the layout's page (CwBasePageResponse): a header with its
 *   title and how many of its products the store's catalogue (the cart section's) holds, then a
 *   card per such product with its name, unit and price (and what it saves against its MRP),
 *   opening the product's page; null (404) for a layout the data does not hold.
 */
internal fun BackendStandIn.qdScreensAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST" || !call.path.startsWith("v1/layout/")) return null
    val layout = data.getAsJsonObject("qd_screens")?.getAsJsonObject("layouts")
        ?.getAsJsonObject(call.path.removePrefix("v1/layout/")) ?: return null
    val store = data.getAsJsonObject("cart")
    val currency = store.get("currency").asString
    val catalogue = store.getAsJsonArray("products").map { it.asJsonObject }
    val products = layout.getAsJsonArray("product_ids").mapNotNull { id -> catalogue.find { it.get("product_id").asInt == id.asInt } }
    val snippets = JsonArray()
    snippets.add(snippet("header_type_4", JsonObject().apply {
        add("title", text(layout.get("title").asString))
        add("subtitle", text("${products.size} item${if (products.size == 1) "" else "s"}"))
    }))
    products.forEach { product ->
        val price = product.get("price").asInt
        val saving = (product.get("mrp")?.asInt ?: price) - price
        val title = "${product.get("name").asString} · ${product.get("unit").asString} · $currency$price" +
            if (saving > 0) " (save $currency$saving)" else ""
        snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
            add("title", text(title))
            addProperty("section_count", 1)
            add("click_action", JsonObject().apply {
                addProperty("type", "deeplink")
                add("data", JsonObject().apply { addProperty("url", "daldelia://pdp?product_id=${product.get("product_id").asInt}") })
            })
        }))
    }
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}
