package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The commons module's calls, answered from the data's "commons" section. The commons screens
 * call their host's API (the base url of the tag they are opened under, e.g. the support chat's
 * "unified-support/api/v1/"), so a path is matched by its end.
 *
 * - POST .../generic-listing-page: a generic listing page (GenericListingResponse): the page that
 *   the request names ("page" in its JSON body, or in its postback params), its title as the
 *   header, then one text snippet per entry: its title, its lines as the subtitle and how many
 *   lines it holds. An unknown page is not answered.
 * - POST .../faq/page: an FAQ page (GenericFaqResponse): the FAQ of the type the request names
 *   ("faq_types" in its JSON body), its title in the toolbar, then one accordion snippet per
 *   question with its answer. An unknown type is not answered.
 * - POST .../generic-form-sheet: a form bottom sheet (GenericFormBottomSheetData in a "response"
 *   container): the sheet that the request names ("page" in its JSON body, or in its postback
 *   params), its title and subtitle as the header, one text snippet per field (its title, its
 *   choices as the subtitle, how many there are), its button and its location block
 *   ("bottom_sticky_snippet", as given). An unknown sheet is not answered.
 * - POST .../generic-bottom-sheet: a generic bottom sheet (GenericBottomSheetData in a "response"
 *   container) of the data's "bottom_sheets", named and built as a form sheet is.
 */
internal fun BackendStandIn.commonsAnswer(call: BackendStandIn.Call): JsonElement? {
    val commons = data.getAsJsonObject("commons") ?: return null
    return when {
        call.method == "POST" && call.path.endsWith("generic-listing-page") ->
            requestedPage(call)?.let { commons.getAsJsonObject("listings").getAsJsonObject(it) }?.let { listingPage(it) }
        call.method == "POST" && call.path.endsWith("faq/page") ->
            runCatching { JsonParser.parseString(call.body).asJsonObject.get("faq_types")?.asString }.getOrNull()
                ?.let { commons.getAsJsonObject("faqs")?.getAsJsonObject(it) }?.let { faqPage(it) }
        call.method == "POST" && call.path.endsWith("generic-form-sheet") ->
            requestedPage(call)?.let { commons.getAsJsonObject("form_sheets")?.getAsJsonObject(it) }?.let { formSheet(it) }
        call.method == "POST" && call.path.endsWith("generic-bottom-sheet") ->
            requestedPage(call)?.let { commons.getAsJsonObject("bottom_sheets")?.getAsJsonObject(it) }?.let { formSheet(it) }
        else -> null
    }
}

/** The page a listing call asks for: "page" of its JSON body, else of its postback params. */
private fun requestedPage(call: BackendStandIn.Call): String? {
    val body = call.body.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
    (body as? JsonObject)?.get("page")?.asString?.let { return it }
    val postback = fields(call.query)["postback_params"] ?: return null
    return runCatching { JsonParser.parseString(postback).asJsonObject.get("page")?.asString }.getOrNull()
}

/** A listing as GenericListingResponse reads it: a header with the title, a snippet per entry. */
private fun listingPage(listing: JsonObject): JsonObject = JsonObject().apply {
    add("header_data", JsonObject().apply { add("title", text(listing.get("title").asString)) })
    add("results", entrySnippets(listing.getAsJsonArray("entries"), "topic"))
}

/**
 * A sheet as GenericFormBottomSheetData and GenericBottomSheetData read it, in the "response" of
 * its container (the header's subtitle is "subtitle" in the one, "subtitle1" in the other).
 */
private fun formSheet(sheet: JsonObject): JsonObject = JsonObject().apply {
    add("response", JsonObject().apply {
        addProperty("page_id", sheet.get("id").asString)
        add("header", JsonObject().apply {
            add("title", text(sheet.get("title").asString))
            add("subtitle", text(sheet.get("subtitle").asString))
            add("subtitle1", text(sheet.get("subtitle").asString))
        })
        add("results", entrySnippets(sheet.getAsJsonArray("fields"), "choice"))
        add("bottom_button", JsonObject().apply { addProperty("text", sheet.get("button").asString) })
        sheet.get("bottom_sticky_snippet")?.let { add("bottom_sticky_snippet", it) }
    })
}

/** One text snippet per entry: its title, its lines as the subtitle and how many [unit]s it holds. */
private fun entrySnippets(entries: JsonArray, unit: String): JsonArray {
    val results = JsonArray()
    entries.forEachIndexed { index, element ->
        val entry = element.asJsonObject
        val lines = entry.getAsJsonArray("lines").map { it.asString }
        results.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_15")
            addProperty("id", "entry_$index")
            add("data", JsonObject().apply {
                add("title", text(entry.get("title").asString))
                add("subtitle", text(lines.joinToString(", ")))
                add("subtitle3", text(if (lines.size == 1) "1 $unit" else "${lines.size} ${unit}s"))
            })
        })
    }
    return results
}

/** An FAQ as GenericFaqResponse reads it: the toolbar title, an accordion snippet per question. */
private fun faqPage(faq: JsonObject): JsonObject {
    val results = JsonArray()
    faq.getAsJsonArray("questions").map { it.asJsonObject }.forEach { question ->
        results.add(JsonObject().apply {
            addProperty("type", "accordion_snippet_type_5")
            add("accordion_snippet_type_5", JsonObject().apply {
                add("accordion_config", JsonObject().apply {
                    add("title", text(question.get("question").asString))
                    addProperty("is_expanded", false) // the page opens with its answers folded
                })
                add("subtitle1", text(question.get("answer").asString))
            })
        })
    }
    return JsonObject().apply {
        addProperty("success", true)
        add("toolbar", JsonObject().apply { add("title", text(faq.get("title").asString)) })
        add("results", results)
    }
}
