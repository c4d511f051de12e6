package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The user's saved addresses, answered from the data's "address" section (the addresses the user
 * has saved, as the app's Address reads them). The stand-in keeps the list: a saved address is
 * added (or replaces the one of its id), a deleted one leaves it.
 *
 * - GET    v4/address: the saved addresses (AddressList: "addresses").
 * - POST   v4/address: saves the request's address, giving a new one the next free id
 *   (SaveAddressResponse: success, message, the saved address as "data"). An address sent with
 *   its form (address_template) gets its label and lines from the form (see [fillFromTemplate]).
 * - DELETE v3/address/{id}: removes the address of that id; an unknown id answers null (404).
 * - GET    v1/location_info: what is at the map's point (lat, lon), from the section's "places"
 *   (see [locationInfo]).
 * - GET, POST v4/address/zomato: the import of the addresses of the user's other account (the
 *   section's "import"; see [importAnswer]), offered by the list's import banner.
 */
internal fun BackendStandIn.addressAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("address") ?: return null
    val book = synchronized(addressBooks) {
        addressBooks.getOrPut(this) { section.getAsJsonArray("addresses").map { it.asJsonObject }.toMutableList() }
    }
    return synchronized(book) {
        when {
            call.method == "GET" && call.path == "v4/address" ->
                JsonObject().apply { add("addresses", JsonArray().apply { book.forEach { add(it.deepCopy()) } }) }
                    .apply { importBanner(section, book)?.let { add("import_address_data", it) } }
            call.path == "v4/address/zomato" -> importAnswer(section, book, call)
            call.method == "POST" && call.path == "v4/address" -> {
                val address = JsonParser.parseString(call.body).asJsonObject
                address.getAsJsonObject("address_template")?.let { fillFromTemplate(address, it) }
                val id = address.get("id")?.asInt ?: -1
                if (id > 0) book.removeAll { it.get("id").asInt == id }
                else address.addProperty("id", (book.maxOfOrNull { it.get("id").asInt } ?: 0) + 1)
                book += address
                JsonObject().apply {
                    addProperty("success", true)
                    addProperty("message", section.get("saved_message").asString)
                    add("data", address.deepCopy())
                }
            }
            call.method == "GET" && call.path == "v1/location_info" -> locationInfo(section, fields(call.query))
            call.method == "DELETE" && call.path.startsWith("v3/address/") -> {
                val id = call.path.removePrefix("v3/address/").toIntOrNull()
                if (id != null && book.removeAll { it.get("id").asInt == id }) JsonObject() else null
            }
            else -> null
        }
    }
}

/**
 * Fills a saved [address]'s label and lines from its form ([template]), as the list shows them: the
 * label is the selected tag (an "Other" tag's typed name when given), line 1 the house no and
 * floor, line 2 the landmark and the place the map found (the address's display_address), and the
 * display address all of them.
 */
private fun fillFromTemplate(address: JsonObject, template: JsonObject) {
    val fields = template.getAsJsonArray("fields")?.map { it.asJsonObject }.orEmpty()
    fun value(id: String) = fields.firstOrNull { it.get("id")?.asString == id }?.getAsJsonObject("textfield")
        ?.getAsJsonObject("value")?.get("text")?.asString?.trim().orEmpty()
    val tag = fields.firstNotNullOfOrNull { it.getAsJsonObject("location_tags") }?.getAsJsonArray("tags")
        ?.map { it.asJsonObject }?.firstOrNull { it.get("is_selected")?.asBoolean == true }
    val label = tag?.getAsJsonObject("other_textfield")?.getAsJsonObject("value")?.get("text")?.asString?.trim()
        ?.takeIf { it.isNotEmpty() } ?: tag?.getAsJsonObject("title")?.get("text")?.asString
    val place = address.get("display_address")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    val line1 = listOf(value("house_no"), value("floor")).filter { it.isNotEmpty() }.joinToString(", ")
    val line2 = listOf(value("landmark"), place).filter { it.isNotEmpty() }.joinToString(", ")
    label?.let { address.addProperty("label", it); address.addProperty("name", it); address.addProperty("displayLine1", it) }
    address.addProperty("line1", line1)
    address.addProperty("line2", line2)
    address.addProperty("displayLine2", listOf(line1, line2).filter { it.isNotEmpty() }.joinToString(", "))
    address.addProperty("display_address", listOf(line1, line2).filter { it.isNotEmpty() }.joinToString(", "))
}

/**
 * The lookup of a map point (ApiLocationInfoResponse), from the section's "places": the nearest
 * place whose radius (radius_km) holds the point is where the point is, and it is serviceable,
 * with the place as its display address and location info; a point that no place holds is not
 * serviceable. The coordinate is the point looked up.
 */
private fun locationInfo(section: JsonObject, query: Map<String, String>): JsonObject {
    val lat = query["lat"]?.toDoubleOrNull() ?: 0.0
    val lon = query["lon"]?.toDoubleOrNull() ?: 0.0
    val place = section.getAsJsonArray("places").map { it.asJsonObject }
        .map { it to distanceKm(lat, lon, it.get("latitude").asDouble, it.get("longitude").asDouble) }
        .filter { (place, km) -> km <= place.get("radius_km").asDouble }
        .minByOrNull { it.second }?.first
    return JsonObject().apply {
        addProperty("is_serviceable", place != null)
        add("coordinate", JsonObject().apply { addProperty("lat", lat); addProperty("lon", lon) })
        place ?: return@apply
        val name = place.get("name").asString
        val area = "${place.get("locality").asString}, ${place.get("city").asString}"
        add("display_address", JsonObject().apply {
            addProperty("title", name)
            addProperty("description", area)
            addProperty("address_line", "$name, $area")
        })
        addProperty("locality", place.get("locality").asString)
        addProperty("city", place.get("city").asString)
        add("location_info", JsonObject().apply {
            listOf("locality", "city", "state", "country", "postal_code").forEach { add(it, place.get(it)) }
        })
    }
}

/**
 * The addresses of the user's other account (the section's "import") not saved here yet: one is
 * saved once an address of the book has its display address.
 */
private fun importable(section: JsonObject, book: List<JsonObject>): List<JsonObject> =
    section.getAsJsonObject("import")?.getAsJsonArray("addresses")?.map { it.asJsonObject }
        ?.filter { other -> book.none { it.get("display_address") == other.get("display_address") } }.orEmpty()

/** The list's import banner (ImportAddressData, type import_address) while an address is left to import. */
private fun importBanner(section: JsonObject, book: List<JsonObject>): JsonObject? {
    if (importable(section, book).isEmpty()) return null
    val banner = section.getAsJsonObject("import").getAsJsonObject("banner").deepCopy()
    banner.addProperty("type", "import_address")
    return JsonObject().apply { add("banner_data", banner) }
}

/**
 * - GET v4/address/zomato: the addresses left to import (AddressList), each with its distance from
 *   the call's cur_lat/cur_lon where given (ui_data.distance).
 * - POST v4/address/zomato (ImportAddressRequestBody): saves each sent address with the next free
 *   id, labelled as sent (SubmitZAddressResponse: success, their address_ids, and a toast action
 *   with the section's imported_message for their count).
 */
private fun importAnswer(section: JsonObject, book: MutableList<JsonObject>, call: BackendStandIn.Call): JsonObject? {
    val import = section.getAsJsonObject("import") ?: return null
    if (call.method == "GET") {
        val query = fields(call.query)
        val lat = query["cur_lat"]?.toDoubleOrNull()
        val lon = query["cur_lon"]?.toDoubleOrNull()
        return JsonObject().apply {
            add("addresses", JsonArray().apply {
                importable(section, book).forEach { other ->
                    val address = other.deepCopy()
                    if (lat != null && lon != null) address.getAsJsonObject("ui_data").addProperty("distance",
                        "%.1f km".format(distanceKm(lat, lon, address.get("latitude").asDouble, address.get("longitude").asDouble)))
                    add(address)
                }
            })
        }
    }
    if (call.method != "POST") return null
    val sent = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("addresses") ?: return null
    val ids = JsonArray()
    sent.forEach { element ->
        val address = element.asJsonObject.deepCopy()
        address.addProperty("id", (book.maxOfOrNull { it.get("id").asInt } ?: 0) + 1)
        address.get("label")?.let { address.add("displayLine1", it) }
        address.get("display_address")?.let { address.add("displayLine2", it) }
        book += address
        ids.add(address.get("id"))
    }
    return JsonObject().apply {
        addProperty("success", true)
        add("address_ids", ids)
        add("actions", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "show_toast")
                add("data", JsonObject().apply { addProperty("message", import.get("imported_message").asString.format(ids.size())) })
            })
        })
    }
}

/** The great-circle distance in km between two points (haversine, on a sphere of the earth's mean radius). */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/**
 * The login, answered from the data's "login" section (its "users" are the registered accounts).
 * - POST v2/accounts (the OTP request, a form of user_phone, country_code, otp_mode) answers
 *   NumberVerification. A number of the section's digit count is accepted: the section's "code"
 *   goes out to it (sms_sent for the SMS mode), "login" tells whether the number belongs to a
 *   registered user, and the message names the number; any other number is refused with the
 *   section's message for it.
 * - POST v2/accounts/verify/phone/code (verify_code, user_phone, country_code) answers
 *   Verification: the code sent to that number verifies it and gives its user (a new account, of
 *   the next free id, for an unregistered number) with a fresh access token; any other code is
 *   refused with the section's message for a wrong code.
 * - POST v2/accounts/verify/phone/zomato (zomato_token, client_id) and v2/accounts/login_with_calvizo
 *   (calvizo_token) answer Verification: a token of the section's "partner_tokens" (the sister
 *   apps' signed-in accounts, by their numbers) gives its registered user with a fresh access
 *   token; any other token is refused with the section's message for it.
 * - POST v2/accounts/logout (and logout/all, for every device) answers LogoutResponse: it
 *   succeeds, with the section's message for it.
 */
internal fun BackendStandIn.loginAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("login") ?: return null
    if (call.method != "POST") return null
    val form = fields(call.body)
    val phone = form["user_phone"].orEmpty()
    val state = synchronized(loginStates) {
        loginStates.getOrPut(this) { LoginState(section.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()) }
    }
    return synchronized(state) {
        when (call.path) {
            "v2/accounts" -> {
                val valid = phone.length == section.get("phone_digits").asInt && phone.all { it.isDigit() }
                if (valid) state.sentCodes[phone] = section.get("code").asString
                JsonObject().apply {
                    addProperty("success", valid)
                    addProperty("sms_sent", valid && form["otp_mode"] == "SMS")
                    addProperty("login", state.users.any { it.get("phone").asString == phone })
                    addProperty("is_new_otp_format", section.get("new_otp_format").asBoolean)
                    addProperty("message", section.get(if (valid) "sent_message" else "invalid_message").asString.format(phone))
                }
            }
            "v2/accounts/verify/phone/code" -> {
                val verified = state.sentCodes[phone] != null && state.sentCodes[phone] == form["verify_code"]
                JsonObject().apply {
                    addProperty("success", verified)
                    addProperty("verified", verified)
                    if (!verified) {
                        addProperty("message", section.get("wrong_code_message").asString)
                        return@apply
                    }
                    state.sentCodes.remove(phone)
                    val user = state.users.firstOrNull { it.get("phone").asString == phone } ?: JsonObject().apply {
                        addProperty("id", (state.users.maxOfOrNull { it.get("id").asInt } ?: 0) + 1)
                        addProperty("phone", phone)
                        addProperty("country_code", form["country_code"].orEmpty().trim())
                        addProperty("is_international", false)
                        state.users += this
                    }
                    addProperty("access_token", "token-${user.get("id").asInt}-${java.util.UUID.randomUUID()}")
                    add("user", user.deepCopy())
                    addProperty("message", section.get("verified_message").asString)
                }
            }
            "v2/accounts/verify/phone/zomato", "v2/accounts/login_with_calvizo" -> {
                val partnerPhone = section.getAsJsonObject("partner_tokens").get((form["zomato_token"] ?: form["calvizo_token"]).orEmpty())?.asString
                val user = state.users.firstOrNull { it.get("phone").asString == partnerPhone }
                JsonObject().apply {
                    addProperty("success", user != null)
                    addProperty("verified", user != null)
                    if (user == null) {
                        addProperty("message", section.get("partner_refused_message").asString)
                        return@apply
                    }
                    addProperty("access_token", "token-${user.get("id").asInt}-${java.util.UUID.randomUUID()}")
                    add("user", user.deepCopy())
                    addProperty("message", section.get("verified_message").asString)
                }
            }
            // The stand-in keeps no sessions beyond the tokens it hands out, so a logout always ends.
            "v2/accounts/logout", "v2/accounts/logout/all" -> JsonObject().apply {
                addProperty("success", true)
                addProperty("message", section.get("logout_message").asString)
            }
            else -> null
        }
    }
}

/** What the stand-in keeps of the login: the accounts and the code last sent to each number. */
private class LoginState(val users: MutableList<JsonObject>, val sentCodes: MutableMap<String, String> = HashMap())

/** The login state of each stand-in. */
private val loginStates = HashMap<BackendStandIn, LoginState>()

/** The saved addresses of each stand-in, as it keeps them. */
private val addressBooks = HashMap<BackendStandIn, MutableList<JsonObject>>()
