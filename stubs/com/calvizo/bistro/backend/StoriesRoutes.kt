package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The e-card's call, answered from the data's "stories" section ("e_card": the card's title, the
 * message it starts with, the hint for an empty message and the longest message it takes). The
 * page comes in the shape of CwBasePageResponse: a card with the title, then the card's message as
 * an editable text (auto_size_edit_text_snippet) that the user writes on.
 *
 * - POST v1/layout/e_card: the e-card page.
 */
internal fun BackendStandIn.storiesAnswer(call: BackendStandIn.Call): JsonElement? {
    val stories = data.getAsJsonObject("stories") ?: return null
    if (call.method != "POST" || call.path != "v1/layout/e_card") return null
    val card = stories.getAsJsonObject("e_card")
    val snippets = JsonArray()
    snippets.add(snippet("b_image_text_snippet_type_1", JsonObject().apply {
        add("title", text(card.get("title").asString))
        addProperty("section_count", 1)
    }))
    snippets.add(snippet("auto_size_edit_text_snippet", JsonObject().apply {
        add("text_data", text(card.get("message").asString))
        add("hint", text(card.get("hint").asString))
        addProperty("max_text_length", card.get("max_length").asInt)
        addProperty("is_editable", true)
    }))
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}
