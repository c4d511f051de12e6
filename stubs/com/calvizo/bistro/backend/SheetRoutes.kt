package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The pages of bottom sheets opened by link, answered from the data's "sheets" section.
 *
 * - POST v1/layout/shared_address_details (a JSON body of the link's fields, address_id among
 *   them): the shared address sheet (CwBasePageResponse), a full-width card of the section's
 *   title, then one per line of the address (the section's "lines" name its fields), the address
 *   looked up by its id among the saved addresses of the data's "address" section; an unknown id
 *   answers null (404).
 * - POST v1/layout/gifting_items (the gifting page's GiftingDetailsData): the gifting page of
 *   the cart items the request carries, from the section's "gifting" texts.
 * - POST v1/layout/personalized_card (the link's theme_id in the query): the card sheet of that
 *   theme of the section's "personalized_card" (the first theme without one; an unknown one
 *   answers null), see [personalizedCardPage].
 * - POST v3/printing/upload/data (FileMetaRequest: the files the card's upload sends): where to
 *   put each file (UploadDataResponse), an upload URL on this stand-in per file; PUT there keeps
 *   the size of the file it gets in [cardUploads], its pages for the print preview and its bytes
 *   in the stand-in's files, which a GET of that URL answers (the preview's thumbnail).
 */
internal fun BackendStandIn.sheetsAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("sheets") ?: return null
    if (call.method == "PUT" && call.path.startsWith("uploads/")) {
        synchronized(cardUploads) { cardUploads[call.path] = call.body.length }
        synchronized(files) { files[call.path] = call.bytes }
        keepPageCount(call.path, call.body)
        return JsonObject()
    }
    if (call.method != "POST") return null
    val body = runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull()
    if (call.path == "v1/layout/gifting_items") return giftingPage(section.getAsJsonObject("gifting"), body)
    if (call.path == "v3/printing/upload/data") return uploadData(body ?: return null)
    if (call.path == "v1/layout/personalized_card") return personalizedCardPage(section.getAsJsonObject("personalized_card"), fields(call.query)["theme_id"])
    if (call.path != "v1/layout/shared_address_details") return null
    val sheet = section.getAsJsonObject("shared_address")
    val addressId = (body?.get("address_id")?.asString ?: fields(call.body)["address_id"])?.toIntOrNull() ?: return null
    val address = data.getAsJsonObject("address").getAsJsonArray("addresses").map { it.asJsonObject }
        .firstOrNull { it.get("id").asInt == addressId } ?: return null
    val lines = listOf(sheet.get("title")) + sheet.getAsJsonArray("lines").map { address.get(it.asString) }
    return linesPage(lines.filterNotNull().map { it.asString })
}

/**
 * The gifting page of the cart the request carries (GiftingDetailsData: its "items"): the
 * section's title, then a card per cart item, its name and quantity in the section's item format,
 * or the section's empty text for an empty cart.
 */
private fun giftingPage(section: JsonObject, body: JsonObject?): JsonObject {
    val items = body?.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
    val lines = items.map {
        section.get("item_format").asString.format(it.get("product_name")?.asString.orEmpty(), it.get("quantity")?.asInt ?: 1)
    }.ifEmpty { listOf(section.get("empty").asString) }
    return linesPage(listOf(section.get("title").asString) + lines)
}

/**
 * The personalized card sheet (CwBasePageResponse) of the theme [themeId]: the section's title,
 * the card (personalized_card_snippet) with the theme's template and colour and two message
 * halves of the section's hints and limits, its texts kept in the form store under the form and
 * snippet ids the card's view model reads back, and a button below it whose click uploads the card
 * (upload_personalised_card with the card's snippet id and the section's print type).
 */
private fun personalizedCardPage(section: JsonObject, themeId: String?): JsonObject? {
    val themes = section.getAsJsonArray("themes").map { it.asJsonObject }
    val theme = (if (themeId == null) themes.firstOrNull() else themes.firstOrNull { it.get("theme_id").asString == themeId })
        ?: return null
    // Each half starts empty; its text_data is the object the typed message is written into.
    val half = { hint: String -> JsonObject().apply {
        add("text_data", text(""))
        add("hint", text(section.get(hint).asString))
        add("max_text_length", section.get("max_text_length"))
        add("lines", section.get("lines"))
    } }
    val card = snippet("personalized_card_snippet", JsonObject().apply {
        add("identity", JsonObject().apply { addProperty("id", "personalised_card_snippet") })
        addProperty("form_id", "personalised_card_form")
        add("template_id", theme.get("template_id"))
        add("bg_color_hex", theme.get("bg_color_hex"))
        add("left_edit_text_data", half("left_hint"))
        add("right_edit_text_data", half("right_hint"))
        add("counter_data", JsonObject().apply {
            add("line_limit_data", JsonObject().apply { add("error_text", text(section.get("line_limit_error").asString)) })
        })
    })
    val upload = snippet("button_with_loader_snippet", JsonObject().apply {
        add("button", JsonObject().apply {
            addProperty("text", section.get("button").asString)
            add("click_action", JsonObject().apply {
                addProperty("type", "upload_personalised_card")
                add("data", JsonObject().apply {
                    add("snippet_id", JsonObject().apply { addProperty("id", "personalised_card_snippet") })
                    add("print_type", section.get("print_type"))
                })
            })
        })
    })
    return linesPage(listOf(section.get("title").asString)).apply {
        getAsJsonObject("response").getAsJsonArray("snippets").apply { add(card); add(upload) }
    }
}

/**
 * Where the files of [request] (FileMetaRequest) go (UploadDataResponse): per file its upload
 * URL and path on this stand-in under its name, with its local path, so the app matches each
 * URL to its file; the request's print type and page count come back as sent.
 */
private fun BackendStandIn.uploadData(request: JsonObject): JsonObject {
    val writes = JsonArray()
    request.getAsJsonArray("file_meta")?.map { it.asJsonObject }.orEmpty().forEach { file ->
        val path = "uploads/" + file.get("file_name").asString
        writes.add(JsonObject().apply {
            addProperty("presigned_url", baseUrl + path)
            addProperty("file_path", path)
            add("file_name", file.get("file_name"))
            add("local_file_path", file.get("local_file_path"))
        })
    }
    return JsonObject().apply {
        add("file_write_data", writes)
        add("print_type", request.get("print_type"))
        add("existing_page_count", request.get("existing_page_count"))
    }
}

/** The files put on one stand-in: their sizes (as read) by path. */
private val cardUploadStores = HashMap<BackendStandIn, MutableMap<String, Int>>()
internal val BackendStandIn.cardUploads: MutableMap<String, Int>
    get() = synchronized(cardUploadStores) { cardUploadStores.getOrPut(this) { HashMap() } }

/** A page (CwBasePageResponse) of one full-width card per line. */
private fun linesPage(lines: List<String>): JsonObject {
    val snippets = JsonArray()
    lines.forEach { line ->
        snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
            add("title", text(line))
            addProperty("section_count", 1)
        }))
    }
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}
