package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale

/**
 * The widgetized pages opened by link, each answered as a page (CwBasePageResponse) of snippets.
 *
 * - POST v1/layout/order_details/{order_id}: the order of the data's "crystal" section (its items
 *   with quantity and price, its state among the stages): a first row with the order number and
 *   its stage's label, a bill row per item ("name x quantity", the line total) and the total row.
 *   An unknown order answers null (404).
 * - POST v1/layout/order_history: the user's orders (the profile's "Your orders", the link
 *   daldelia://widgetized/order_history), those of the data's "crystal" section: a card per order
 *   with its number, its stage's label and its total, opening the order's details
 *   (daldelia://order-history-detail?order_id=..).
 * - POST v1/layout/usecase_listing?usecase_id=..: the use cases of the data's "widget" section
 *   (all of them when no id is given), each a header with its title and subtitle, then a card per
 *   product, looked up by id in the "browse" section's products. An unknown id answers null (404).
 * - POST v1/layout/usecase/{usecase_id}: the use case page (the link daldelia://usecase/{id}), one
 *   use case shown as in the listing.
 * - POST v1/layout/store/{store_id}: the store of the "widget" section's stores, shown as a use
 *   case is (its header, then a card per product). An unknown store answers null (404).
 * - POST v1/layout/promo_list (body: the offer wall request, its cart items with price and
 *   quantity): a promo voucher per promo code of the "widget" section, its code, title,
 *   description and minimum order; the cart total from the request's items decides whether the
 *   code can be applied (an apply_promo_code button) or how much is still to add.
 * - POST v1/layout/notification_preferences: the user's notification preferences (the profile's
 *   "Notification preferences", the link daldelia://widgetized/notification_preferences), those
 *   of the "widget" section: a text toggle per preference, its title and its two options, the
 *   choice kept this run (else the data's) selected; each option's selected state sends it here:
 * - POST v1/notification_preferences/update (body: "preference" and "option"): keeps the choice
 *   for the page's next load; an unknown preference or option is not a success.
 */
internal fun BackendStandIn.widgetAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method == "POST" && call.path == "v1/notification_preferences/update") return updateNotificationPreference(call.body)
    if (call.method != "POST" || !call.path.startsWith("v1/layout/")) return null
    val page = call.path.removePrefix("v1/layout/")
    val snippets = when {
        page.startsWith("order_details/") -> orderDetails(page.removePrefix("order_details/"))
        page == "order_history" -> orderHistory()
        page == "usecase_listing" -> usecaseListing(fields(call.query)["usecase_id"])
        page.startsWith("store/") -> usecaseListing(page.removePrefix("store/"), "stores")
        page.startsWith("usecase/") -> usecaseListing(page.removePrefix("usecase/"))
        page == "promo_list" -> promoList(call.body)
        page == "notification_preferences" -> notificationPreferences()
        else -> null
    } ?: return null
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}

/** The order's number and stage, a bill row per item and the total row; null for an unknown order. */
private fun BackendStandIn.orderDetails(orderId: String): JsonArray? {
    val section = data.getAsJsonObject("crystal") ?: return null
    val order = section.getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.get("order_id").asString == orderId } ?: return null
    val currency = section.get("currency").asString
    val stage = section.getAsJsonArray("stages").map { it.asJsonObject }
        .first { it.get("state").asString == order.get("state").asString }
    val snippets = JsonArray()
    snippets.add(billRow("Order #$orderId", stage.get("label").asString))
    var total = 0.0
    order.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
        val amount = item.get("quantity").asInt * item.get("price").asDouble
        total += amount
        snippets.add(billRow("${item.get("name").asString} x ${item.get("quantity").asInt}", money(currency, amount)))
    }
    snippets.add(billRow("Total", money(currency, total)))
    return snippets
}

/** A card per order of the "crystal" section: its number, stage and total, opening its details. */
private fun BackendStandIn.orderHistory(): JsonArray? {
    val section = data.getAsJsonObject("crystal") ?: return null
    val currency = section.get("currency").asString
    val stages = section.getAsJsonArray("stages").map { it.asJsonObject }
    val snippets = JsonArray()
    section.getAsJsonArray("orders").map { it.asJsonObject }.forEach { order ->
        val orderId = order.get("order_id").asString
        val stage = stages.first { it.get("state").asString == order.get("state").asString }
        val total = order.getAsJsonArray("items").map { it.asJsonObject }
            .sumOf { it.get("quantity").asInt * it.get("price").asDouble }
        snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
            add("title", text("Order #$orderId · ${stage.get("label").asString} · ${money(currency, total)}"))
            addProperty("section_count", 1)
            add("click_action", JsonObject().apply {
                addProperty("type", "deeplink")
                add("data", JsonObject().apply { addProperty("url", "daldelia://order-history-detail?order_id=$orderId") })
            })
        }))
    }
    return snippets
}

/** A bill row (cart_bill_item): its label on the left, its value on the right. */
private fun billRow(label: String, value: String) = snippet("cart_bill_item", JsonObject().apply {
    add("left_header", text(label))
    add("right_header", text(value))
})

private fun money(currency: String, amount: Double): String = currency + String.format(Locale.US, "%.2f", amount).removeSuffix(".00")

/**
 * Each chosen use case's header and product cards; null when the id names no use case. The
 * stores ([listName] "stores") are listed the same way.
 */
private fun BackendStandIn.usecaseListing(usecaseId: String?, listName: String = "usecases"): JsonArray? {
    val usecases = data.getAsJsonObject("widget")?.getAsJsonArray(listName)?.map { it.asJsonObject } ?: return null
    val chosen = usecases.filter { usecaseId == null || it.get("id").asString == usecaseId }.ifEmpty { return null }
    val products = data.getAsJsonObject("browse").getAsJsonArray("products").map { it.asJsonObject }
        .associateBy { it.get("id").asInt }
    val snippets = JsonArray()
    chosen.forEach { usecase ->
        snippets.add(snippet("header_type_4", JsonObject().apply {
            add("title", text(usecase.get("title").asString))
            usecase.get("subtitle")?.let { add("subtitle", text(it.asString)) }
        }))
        usecase.getAsJsonArray("product_ids").mapNotNull { products[it.asInt] }.forEach { product ->
            snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
                add("title", text(product.get("name").asString))
                addProperty("section_count", usecase.get("columns")?.asInt ?: 1)
            }))
        }
    }
    return snippets
}

/** A promo voucher per promo code, applicable when the request's cart total reaches its minimum order. */
private fun BackendStandIn.promoList(body: String): JsonArray? {
    val promos = data.getAsJsonObject("widget")?.getAsJsonArray("promos")?.map { it.asJsonObject } ?: return null
    val currency = data.getAsJsonObject("cart").get("currency").asString
    val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    val cartTotal = request.getAsJsonArray("items")?.map { it.asJsonObject }
        ?.sumOf { (it.get("price")?.asDouble ?: 0.0) * (it.get("quantity")?.asInt ?: 0) } ?: 0.0
    val snippets = JsonArray()
    promos.forEach { promo ->
        val code = promo.get("code").asString
        val minOrder = promo.get("min_order").asDouble
        val button = JsonObject()
        if (cartTotal >= minOrder) {
            button.addProperty("text", "Apply")
            button.add("click_action", JsonObject().apply {
                addProperty("type", "apply_promo_code")
                add("data", JsonObject().apply {
                    addProperty("subtype", "APPLY")
                    add("payload", JsonObject().apply {
                        addProperty("promo_code", code)
                        request.get("cart_type")?.let { add("identifier", it) }
                    })
                })
            })
        } else {
            button.addProperty("text", "Add ${money(currency, minOrder - cartTotal)} more")
        }
        snippets.add(snippet("promo_voucher", JsonObject().apply {
            add("header", JsonObject().apply {
                add("title", text(code))
                add("subtitle", text(promo.get("title").asString))
                add("right_button", button)
            })
            add("bullet_points", JsonObject().apply {
                add("shown_items", JsonArray().apply {
                    add(JsonObject().apply { add("title", text(promo.get("description").asString)) })
                    add(JsonObject().apply { add("title", text("Minimum order ${money(currency, minOrder)}")) })
                })
            })
        }))
    }
    return snippets
}

/** The options chosen this run, by stand-in and preference id. */
private val notificationChoicesOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, String>>()
private val BackendStandIn.notificationChoices: HashMap<String, String>
    get() = synchronized(notificationChoicesOf) { notificationChoicesOf.getOrPut(this) { HashMap() } }

/** A text toggle (b_text_toggle_snippet) per preference, its chosen option selected. */
private fun BackendStandIn.notificationPreferences(): JsonArray? {
    val preferences = data.getAsJsonObject("widget")?.getAsJsonArray("notification_preferences")?.map { it.asJsonObject } ?: return null
    val snippets = JsonArray()
    preferences.forEach { preference ->
        val id = preference.get("id").asString
        val options = preference.getAsJsonArray("options").map { it.asString }
        val chosen = synchronized(notificationChoices) { notificationChoices[id] } ?: preference.get("selected").asString
        fun option(name: String) = JsonObject().apply {
            addProperty("is_selected", name == chosen)
            add("unselected_state", JsonObject().apply { add("text", text(name)) })
            add("selected_state", JsonObject().apply {
                add("text", text(name))
                add("bg_config", JsonObject().apply { addProperty("color_hex", "#FFFFFF") })
                add("actions", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("type", "fetch_api")
                        add("data", JsonObject().apply {
                            addProperty("url", "v1/notification_preferences/update")
                            addProperty("type", "POST")
                            add("postback_params", JsonObject().apply {
                                addProperty("preference", id)
                                addProperty("option", name)
                            })
                        })
                    })
                })
            })
        }
        snippets.add(snippet("b_text_toggle_snippet", JsonObject().apply {
            add("title", text(preference.get("title").asString))
            add("first_option", option(options[0]))
            add("second_option", option(options[1]))
            add("toggle_layout_config", JsonObject().apply { addProperty("color_hex", "#E8E8E8") })
        }))
    }
    return snippets
}

/** Keeps the request's option for its preference when the data knows both; answers whether it did. */
private fun BackendStandIn.updateNotificationPreference(body: String): JsonObject {
    val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    val id = request.get("preference")?.asString
    val option = request.get("option")?.asString
    val known = data.getAsJsonObject("widget")?.getAsJsonArray("notification_preferences")?.map { it.asJsonObject }
        ?.any { it.get("id").asString == id && it.getAsJsonArray("options").any { name -> name.asString == option } } == true
    if (known) synchronized(notificationChoices) { notificationChoices[id!!] = option!! }
    return JsonObject().apply { addProperty("success", known) }
}
