package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The print store's pages, answered from the data's "print" section.
 *
 * - GET v2/print/landing_page: the print landing page (PaasResponse, which PAASPageTransformer
 *   turns into the page): one upload card (widget 279, BType223Data) with the section's title,
 *   subtitle and button, the section's file constraints, the print options summed up in its three
 *   property rows (the sizes offered, then for each colour mode its lowest price per page), and a
 *   click that opens the upload options (open_bottomsheet_upload_options, UploadFileData) with the
 *   same constraints. The query's current_cart_print_type, when given, is the card's print type.
 */
internal fun BackendStandIn.printAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("print") ?: return null
    if (call.method != "GET" || call.path != "v2/print/landing_page") return null
    val options = section.getAsJsonArray("options").map { it.asJsonObject }
    val constraints = section.getAsJsonObject("file_constraints").deepCopy()
    fields(call.query)["current_cart_print_type"]?.toIntOrNull()?.let { constraints.addProperty("print_type", it) }
    val sizes = options.map { it.get("size").asString }.distinct()
    val priceRows = options.groupBy { it.get("colour").asString }.map { (colour, sized) ->
        section.get("price_format").asString.format(colour, sized.minOf { it.get("price_per_page").asInt })
    }
    val properties = JsonArray().apply {
        (listOf(section.get("sizes_format").asString.format(sizes.joinToString(", "))) + priceRows).forEach { row ->
            add(JsonObject().apply { add("title", text(row)) })
        }
    }
    val uploadCard = JsonObject().apply {
        add("title", text(section.get("title").asString))
        add("subtitle", text(section.get("subtitle").asString))
        add("button", JsonObject().apply {
            addProperty("text", section.get("button").asString)
            addProperty("is_enabled", true)
        })
        add("file_constraints", constraints)
        add("properties", properties)
        add("click_action", JsonObject().apply {
            addProperty("type", "open_bottomsheet_upload_options")
            add("data", JsonObject().apply {
                add("title", text(section.get("title").asString))
                add("file_constraints", constraints)
            })
        })
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("layout_name", "print_landing_page")
        add("objects", JsonArray().apply { add(JsonObject().apply { addProperty("type", 279); add("data", uploadCard) }) })
    }
}
