package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The product listing's filters, built from the store's catalogue (the cart section's products,
 * each with its "brand"); the filter keys are the products' fields that the listing filters on.
 *
 * - [filterChip]: the listing's filter chip (pill_snippet) for a category, opening the filters
 *   sheet (open_filter_bottom_sheet) on GET v1/listing/filters/{category} for its brands; the
 *   sheet's apply re-fetches the listing (change_page_uri to listing_widgets of the category),
 *   and the app adds the chosen filters to that call's body ("filters": type, value, operation);
 *   the chip of a filtered listing carries its filters, and its clear all re-fetches the listing.
 * - GET v1/listing/filters/{category}?selected_filter=...: the sheet's options
 *   (FiltersResponseModel): a category card (widget 255) per filter key on the left, the
 *   selected key's values among the category's products as check options (widget 254, the box
 *   on the right, toggling the selection), each selected when the call's own parameter for the key holds it; null (404) for an unknown
 *   category.
 * - [filteredProducts]: the products whose field of every filtered key is one of the values
 *   added (and not removed again) in the listing call's body.
 */
internal fun BackendStandIn.filterAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "GET" || !call.path.startsWith("v1/listing/filters/")) return null
    val categoryId = call.path.removePrefix("v1/listing/filters/").toIntOrNull()
    val category = data.getAsJsonObject("browse").getAsJsonObject("listing").getAsJsonArray("categories")
        .map { it.asJsonObject }.find { it.get("id").asInt == categoryId } ?: return null
    val catalogue = data.getAsJsonObject("cart").getAsJsonArray("products").map { it.asJsonObject }
    val products = category.getAsJsonArray("product_ids").mapNotNull { id -> catalogue.find { it.get("product_id").asInt == id.asInt } }
    val query = fields(call.query)
    val key = query["selected_filter"].orEmpty().ifEmpty { FILTER_KEYS.first() }
    val chosen = query[key].orEmpty().split(',').filter { it.isNotEmpty() }
    val left = JsonArray()
    FILTER_KEYS.forEach { filterKey ->
        left.add(JsonObject().apply {
            addProperty("type", 255)
            add("data", JsonObject().apply {
                addProperty("id", filterKey)
                addProperty("text", filterKey.replaceFirstChar { it.uppercase() })
                addProperty("is_active", filterKey == key)
            })
        })
    }
    val options = JsonArray()
    products.mapNotNull { it.get(key)?.asString }.distinct().forEach { value ->
        options.add(JsonObject().apply {
            addProperty("id", value)
            add("title_data", text(value))
            addProperty("is_selected", value in chosen)
            addProperty("button_position", "RIGHT")
            add("click_action", JsonObject().apply {
                addProperty("type", "update_selection")
                add("data", JsonObject().apply { addProperty("type", key); addProperty("sub_type", value) })
            })
        })
    }
    val main = JsonObject().apply {
        addProperty("type", 254)
        add("data", JsonObject().apply { addProperty("id", key); add("options", options) })
    }
    return JsonObject().apply {
        add("page", JsonObject().apply {
            add("left_section", JsonObject().apply { add("objects", left) })
            add("objects", JsonArray().apply { add(main) })
        })
    }
}

/** The product fields that the listing can be filtered on. */
private val FILTER_KEYS = listOf("brand")

/**
 * The listing's filter chip for [categoryId], opening the filters sheet on its brands; the
 * filters of the listing call's [body] ride on its apply action ("filters": each key's values,
 * comma-joined), as the sheet reads its applied selection, and its clear action re-fetches the
 * listing as the apply does.
 */
internal fun filterChip(categoryId: Int, body: String = ""): JsonObject = snippet("pill_snippet", JsonObject().apply {
    val applied = chosenFilters(body).filterValues { it.isNotEmpty() }
    add("title", text("Filters"))
    add("click_action", JsonObject().apply {
        addProperty("type", "open_filter_bottom_sheet")
        add("data", JsonObject().apply {
            addProperty("url", "v1/listing/filters/$categoryId?selected_filter=${FILTER_KEYS.first()}")
            add("apply_btn_actions", JsonArray().apply { add(listingAction(categoryId, applied)) })
            add("clear_btn_actions", JsonArray().apply { add(listingAction(categoryId, emptyMap())) })
        })
    })
})

/** A change_page_uri to the listing of [categoryId], carrying the [applied] filters in its body. */
private fun listingAction(categoryId: Int, applied: Map<String, Set<String>>) = JsonObject().apply {
    addProperty("type", "change_page_uri")
    add("data", JsonObject().apply {
        add("api_params", JsonObject().apply {
            addProperty("url", "/v1/layout/listing_widgets")
            add("query_params", JsonObject().apply { addProperty("category_id", categoryId.toString()) })
            if (applied.isNotEmpty()) add("body_params", JsonObject().apply {
                add("filters", JsonObject().apply { applied.forEach { (key, values) -> addProperty(key, values.joinToString(",")) } })
            })
        })
    })
}

/**
 * The [products] that pass the filters in the listing call's [body] ("filters": a list of type,
 * value and operation, add or remove, in order); all of them without filters.
 */
internal fun filteredProducts(products: List<JsonObject>, body: String): List<JsonObject> {
    val chosen = chosenFilters(body)
    return products.filter { product ->
        chosen.all { (key, values) -> values.isEmpty() || product.get(key)?.asString in values }
    }
}

/** The values chosen per key by the filters in a listing call's [body], in order; none without. */
private fun chosenFilters(body: String): Map<String, Set<String>> {
    val operations = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonArray("filters") }.getOrNull()
        ?.map { it.asJsonObject } ?: return emptyMap()
    val chosen = LinkedHashMap<String, MutableSet<String>>()
    operations.forEach { operation ->
        val values = chosen.getOrPut(operation.get("type").asString) { LinkedHashSet() }
        val value = operation.get("value").asString
        if (operation.get("operation")?.asString == "remove") values -= value else values += value
    }
    return chosen
}
