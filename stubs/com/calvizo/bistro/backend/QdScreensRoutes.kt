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
 *   opening the product's page, or, for a product the section's "customisations" hold, its
 *   customisation sheet (open_bottom_sheet_v2, page type customise_product, with the product's
 *   details as the sheet's extras); null (404) for a layout the data does not hold.
 *   A layout's "wallet_button" adds a last card, its text, whose tap adds its amount to the wallet
 *   (wallet_action: add_money, for the QuickDelivery wallet client).
 *   A layout's "wallet_actions" add a card each (its text), whose tap runs its wallet operation
 *   with its "payload".
 *   A layout's "scratch_card" adds a card, its text, whose tap opens the scratch card
 *   (open_scratch_card): its cover image and its offer (scratch_card_offer_snippet_type_1, its
 *   title and subtitle).
 *   A layout's "external_link" adds a card, its text, whose tap opens its link
 *   (calvizo_open_external_link).
 *   A layout's "popup" adds a card, its text, whose tap opens a dialog (open_dialog) with its
 *   heading, body and button; the popup's "button_deeplink", if any, is the button's link; its
 *   "dismiss_seconds", if any, make it close by itself after that many seconds (auto_dismiss),
 *   opening its "dismiss_deeplink".
 *   A layout's "page_cards" add a card each (its text), whose tap opens the page it carries (a
 *   card per text of its "page") in its "type": a widgetized dialog (open_cw_dialog_v2) or the
 *   item selection sheet (open_item_selection_bottom_sheet).
 *   A layout's "in_app_update" adds a card, its text, whose tap has the app check for an update
 *   (trigger_in_app_update, with its "config").
 *   A layout's "search_bar" adds, under the header, a search bar (search_bar_vr) with its "hint"
 *   and a mic whose tap starts voice search (mic_search).
 * - POST v1/layout/customise_product/{id}: that sheet's page: the section's title for the product,
 *   a card per option (its name and price) whose tap chooses it (add_customisation_option), and
 *   the section's button, adding one of the product to the local cart (add_to_cart); null (404)
 *   for a product without customisations.
 */
internal fun BackendStandIn.qdScreensAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST" || !call.path.startsWith("v1/layout/")) return null
    val store = data.getAsJsonObject("cart")
    val currency = store.get("currency").asString
    val catalogue = store.getAsJsonArray("products").map { it.asJsonObject }
    val customisations = data.getAsJsonObject("qd_screens")?.getAsJsonObject("customisations")
    if (call.path.startsWith("v1/layout/customise_product/")) {
        val id = call.path.substringAfterLast('/')
        val product = catalogue.find { it.get("product_id").asString == id } ?: return null
        return customisePage(customisations?.getAsJsonObject(id) ?: return null, product, store.get("merchant_id").asInt, currency)
    }
    val layout = data.getAsJsonObject("qd_screens")?.getAsJsonObject("layouts")
        ?.getAsJsonObject(call.path.removePrefix("v1/layout/")) ?: return null
    val products = layout.getAsJsonArray("product_ids").mapNotNull { id -> catalogue.find { it.get("product_id").asInt == id.asInt } }
    val snippets = JsonArray()
    snippets.add(snippet("header_type_4", JsonObject().apply {
        add("title", text(layout.get("title").asString))
        add("subtitle", text("${products.size} item${if (products.size == 1) "" else "s"}"))
    }))
    layout.getAsJsonObject("search_bar")?.let { bar ->
        snippets.add(snippet("search_bar_vr", JsonObject().apply {
            add("hint_text", bar.get("hint"))
            add("mic_data", JsonObject().apply {
                addProperty("show_mic", true)
                add("click_action", JsonObject().apply { addProperty("type", "mic_search") })
            })
        }))
    }
    products.forEach { product ->
        val price = product.get("price").asInt
        val saving = (product.get("mrp")?.asInt ?: price) - price
        val title = "${product.get("name").asString} · ${product.get("unit").asString} · $currency$price" +
            if (saving > 0) " (save $currency$saving)" else ""
        snippets.add(card(title, if (customisations?.has(product.get("product_id").asString) == true) customiseAction(product) else
            clickAction("deeplink") { addProperty("url", "daldelia://pdp?product_id=${product.get("product_id").asInt}") }))
    }
    // A layout's wallet button: a card whose tap adds its amount to the wallet (wallet_action, add_money).
    layout.getAsJsonObject("wallet_button")?.let { button ->
        snippets.add(card(button.get("text").asString, clickAction("wallet_action") {
            addProperty("operation", "add_money")
            add("add_money", JsonObject().apply {
                add("amount", button.get("amount"))
                addProperty("service_type", "QuickDelivery")
            })
        }))
    }
    // A layout's wallet actions: a card each, whose tap runs its wallet operation (wallet_action).
    layout.getAsJsonArray("wallet_actions")?.map { it.asJsonObject }?.forEach { walletAction ->
        val operation = walletAction.get("operation").asString
        snippets.add(card(walletAction.get("text").asString, clickAction("wallet_action") {
            addProperty("operation", operation)
            add(operation, (walletAction.getAsJsonObject("payload")?.deepCopy() ?: JsonObject()).apply { addProperty("service_type", "QuickDelivery") })
        }))
    }
    // A layout's scratch card: a card whose tap opens the card (open_scratch_card).
    layout.getAsJsonObject("scratch_card")?.let { scratchCard ->
        snippets.add(card(scratchCard.get("text").asString, clickAction("open_scratch_card") {
            add("image", JsonObject().apply { add("url", scratchCard.get("image")) })
            add("snippet_data", snippet("scratch_card_offer_snippet_type_1", JsonObject().apply {
                add("title", text(scratchCard.get("title").asString))
                add("subtitle", text(scratchCard.get("subtitle").asString))
            }))
        }))
    }
    // A layout's external link: a card whose tap opens its link (calvizo_open_external_link).
    layout.getAsJsonObject("external_link")?.let { link ->
        snippets.add(card(link.get("text").asString, clickAction("calvizo_open_external_link") { add("deeplink", link.get("deeplink")) }))
    }
    // A layout's popup: a card whose tap opens a dialog (open_dialog, its popup as the extras).
    layout.getAsJsonObject("popup")?.let { popup ->
        snippets.add(card(popup.get("text").asString, clickAction("open_dialog") {
            add("extras", JsonObject().apply {
                add("heading", text(popup.get("heading").asString))
                add("body", text(popup.get("body").asString))
                addProperty("dismiss_on_button_click", true)
                add("buttons", JsonObject().apply {
                    add("objects", JsonArray().apply { add(JsonObject().apply {
                        addProperty("text", popup.get("button").asString)
                        popup.get("button_deeplink")?.let { link -> add("click_action", clickAction("deeplink") { add("url", link) }) }
                    }) })
                })
                popup.get("dismiss_seconds")?.let { seconds -> add("auto_dismiss", JsonObject().apply {
                    add("duration", seconds)
                    popup.get("dismiss_deeplink")?.let { link -> add("actions", JsonArray().apply { add(clickAction("deeplink") { add("url", link) }) }) }
                }) }
            })
        }))
    }
    // A layout's page cards: a card each, whose tap opens the page it carries in its action's type.
    layout.getAsJsonArray("page_cards")?.map { it.asJsonObject }?.forEach { pageCard ->
        snippets.add(card(pageCard.get("text").asString, clickAction(pageCard.get("type").asString) {
            add("data", JsonObject().apply {
                addProperty("is_success", true)
                add("response", JsonObject().apply { add("snippets", JsonArray().apply { pageCard.getAsJsonArray("page").forEach { add(card(it.asString)) } }) })
            })
        }))
    }
    // A layout's in-app update: a card whose tap has the app check for an update (trigger_in_app_update).
    layout.getAsJsonObject("in_app_update")?.let { update ->
        snippets.add(card(update.get("text").asString, clickAction("trigger_in_app_update") { add("config", update.get("config")) }))
    }
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}

/**
 * The action that opens [product]'s customisation sheet (OpenCwBottomSheetDataV2): its page,
 * the customise_product page type, and the product's details (ProductDetails) with no option
 * chosen yet as the sheet's extras.
 */
private fun customiseAction(product: JsonObject) = clickAction("open_bottom_sheet_v2") {
    add("api_params", JsonObject().apply {
        addProperty("url", "/v1/layout/customise_product/${product.get("product_id").asInt}")
        addProperty("request_method", "POST")
    })
    add("config", JsonObject().apply { addProperty("page_type", "customise_product") })
    add("extras", JsonObject().apply {
        add("product_details", JsonObject().apply {
            add("product_id", product.get("product_id"))
            addProperty("is_customisable", true)
            add("price", product.get("price"))
            add("mrp", product.get("mrp"))
        })
        add("customisation_options", JsonArray())
    })
}

/** A card (b_image_text_snippet_type_1, one to a row) with [title], running [action] when tapped. */
private fun card(title: String, action: JsonObject? = null) = snippet("b_image_text_snippet_type_1", JsonObject().apply {
    add("title", text(title))
    addProperty("section_count", 1)
    action?.let { add("click_action", it) }
})

/** A click action of [type] whose data [fill] writes. */
private fun clickAction(type: String, fill: JsonObject.() -> Unit) = JsonObject().apply {
    addProperty("type", type)
    add("data", JsonObject().apply(fill))
}

/**
 * The customisation sheet's page of [product] (CwBasePageResponse): [customisation]'s title
 * (its %s the product's name), a card per option ("name · +price") that chooses it
 * (AddCustomisationOption: the option, replacing the other options), and the button's card that
 * adds one of the product to the local cart as a cart item of the store [merchantId]; its page
 * action sets the product the sheet customises.
 */
private fun customisePage(customisation: JsonObject, product: JsonObject, merchantId: Int, currency: String): JsonObject {
    val options = customisation.getAsJsonArray("options").map { it.asJsonObject }
    val snippets = JsonArray()
    snippets.add(card(customisation.get("title").asString.format(product.get("name").asString)))
    options.forEach { option ->
        snippets.add(card("${option.get("name").asString} · +$currency${option.get("price").asInt}", clickAction("add_customisation_option") {
            add("option", option)
            add("replace_option_ids", JsonArray().apply { options.forEach { add(it.get("id")) } })
        }))
    }
    snippets.add(card(customisation.get("button").asString, clickAction("add_to_cart") {
        add("cart_item", JsonObject().apply {
            add("product_id", product.get("product_id"))
            addProperty("quantity", 1)
            addProperty("price", product.get("price").asDouble)
            addProperty("merchant_id", merchantId)
            add("product_name", product.get("name"))
            add("unit", product.get("unit"))
        })
    }))
    // The page's action that tells the sheet which product it customises (SetProductDetails).
    val productDetails = clickAction("set_product_details") {
        add("product_id", product.get("product_id"))
        addProperty("is_customisable", true)
        add("normal_price", product.get("price"))
        add("mrp", product.get("mrp"))
    }
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply {
            add("snippets", snippets)
            add("page_actions", JsonArray().apply { add(productDetails) })
        })
    }
}
