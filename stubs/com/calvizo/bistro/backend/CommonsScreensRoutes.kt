package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The calls of the commons screens (the scratch card, the success page), answered from the data's
 * "commons_screens" section. Like the commons' other calls they go to the API of the tag the
 * screen is opened under, so a path is matched by its end.
 *
 * - POST .../scratchcard/claim: claims the card that the request names ("card_id" in its JSON
 *   body), as a revealed card's success action does: the first claim of a known card answers
 *   "success" with the card's reward as the message (an API call answer); an unknown card, or one
 *   claimed before, answers "failed".
 * - GET .../animations/{name}.json: the animation of that name (a Lottie composition), as the
 *   success page plays it; an unknown name is not answered.
 */
internal fun BackendStandIn.commonsScreensAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("commons_screens") ?: return null
    return when {
        call.method == "POST" && call.path.endsWith("scratchcard/claim") -> claim(section, call)
        call.method == "GET" && call.path.contains("animations/") && call.path.endsWith(".json") ->
            section.getAsJsonObject("animations")?.getAsJsonObject(call.path.substringAfterLast('/').removeSuffix(".json"))
        else -> null
    }
}

/** The cards claimed so far, per stand-in. */
private val claimedCards = HashMap<BackendStandIn, MutableSet<String>>()

private fun BackendStandIn.claim(section: JsonObject, call: BackendStandIn.Call): JsonObject {
    val cardId = runCatching { JsonParser.parseString(call.body).asJsonObject.get("card_id")?.asString }.getOrNull()
    val card = cardId?.let { section.getAsJsonObject("scratch_cards")?.getAsJsonObject(it) }
    val claimed = synchronized(claimedCards) { claimedCards.getOrPut(this) { HashSet() } }
    return JsonObject().apply {
        when {
            card == null -> { addProperty("status", "failed"); addProperty("message", "No such card: $cardId") }
            !synchronized(claimedCards) { claimed.add(cardId) } -> { addProperty("status", "failed"); addProperty("message", "This card was claimed before") }
            else -> { addProperty("status", "success"); addProperty("message", card.get("reward").asString) }
        }
    }
}
