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
 */
internal fun BackendStandIn.sheetsAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("sheets") ?: return null
    if (call.method != "POST") return null
    val body = runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull()
    if (call.path == "v1/layout/gifting_items") return giftingPage(section.getAsJsonObject("gifting"), body)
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
