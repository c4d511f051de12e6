package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Locale

/**
 * The address search, answered from the data's "address_search" section (its "places": each with
 * a place id, name, locality, city, state, country, postal code, coordinates and whether it is
 * served).
 *
 * - GET maps/api/place/autocomplete/json: the places service that the Places stand-in asks (the
 *   shape of Google's Places web service): a prediction (place_id, description) for each place
 *   whose description holds every word of the query "input", case-insensitively, at most the
 *   section's "max_predictions", in the section's order.
 * - GET v1/location_info with a place_id: that place (ApiLocationInfoResponse): its coordinates,
 *   display address and location info, serviceable as the data says. Another place id, or a
 *   lookup by point, is left to the other routes.
 */
internal fun BackendStandIn.addressSearchAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("address_search") ?: return null
    if (call.method != "GET") return null
    val places = section.getAsJsonArray("places").map { it.asJsonObject }
    val query = fields(call.query)
    return when (call.path) {
        "maps/api/place/autocomplete/json" -> {
            val words = query["input"].orEmpty().lowercase(Locale.ROOT).split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val found = places.filter { place -> words.isNotEmpty() && words.all { it in description(place).lowercase(Locale.ROOT) } }
                .take(section.get("max_predictions").asInt)
            JsonObject().apply {
                addProperty("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
                add("predictions", JsonArray().apply {
                    found.forEach { place ->
                        add(JsonObject().apply {
                            addProperty("place_id", place.get("place_id").asString)
                            addProperty("description", description(place))
                        })
                    }
                })
            }
        }
        "v1/location_info" -> places.firstOrNull { it.get("place_id").asString == query["place_id"] }?.let { place ->
            val name = place.get("name").asString
            val area = "${place.get("locality").asString}, ${place.get("city").asString}"
            JsonObject().apply {
                addProperty("is_serviceable", place.get("serviceable").asBoolean)
                add("coordinate", JsonObject().apply {
                    add("lat", place.get("latitude"))
                    add("lon", place.get("longitude"))
                })
                add("display_address", JsonObject().apply {
                    addProperty("title", name)
                    addProperty("description", area)
                    addProperty("address_line", "$name, $area")
                })
                add("locality", place.get("locality"))
                add("city", place.get("city"))
                add("location_info", JsonObject().apply {
                    listOf("locality", "city", "state", "country", "postal_code").forEach { add(it, place.get(it)) }
                })
            }
        }
        else -> null
    }
}

/** The text a place is suggested under: its name, locality, city and state. */
private fun description(place: JsonObject): String =
    listOf("name", "locality", "city", "state").joinToString(", ") { place.get(it).asString }
