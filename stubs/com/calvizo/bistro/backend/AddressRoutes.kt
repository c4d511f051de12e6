package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The user's saved addresses, answered from the data's "address" section (the addresses the user
 * has saved, as the app's Address reads them). The stand-in keeps the list: a saved address is
 * added (or replaces the one of its id), a deleted one leaves it.
 *
 * - GET    v4/address: the saved addresses (AddressList: "addresses").
 * - POST   v4/address: saves the request's address, giving a new one the next free id
 *   (SaveAddressResponse: success, message, the saved address as "data").
 * - DELETE v3/address/{id}: removes the address of that id; an unknown id answers null (404).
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
            call.method == "POST" && call.path == "v4/address" -> {
                val address = JsonParser.parseString(call.body).asJsonObject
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
            call.method == "DELETE" && call.path.startsWith("v3/address/") -> {
                val id = call.path.removePrefix("v3/address/").toIntOrNull()
                if (id != null && book.removeAll { it.get("id").asInt == id }) JsonObject() else null
            }
            else -> null
        }
    }
}

/**
 * The login's first step, answered from the data's "login" section: POST v2/accounts (the OTP
 * request, a form of user_phone, country_code, otp_mode) answers NumberVerification. A number of
 * the section's digit count is accepted: the code goes out (sms_sent for the SMS mode), "login"
 * tells whether the number belongs to a registered user, and the message names the number; any
 * other number is refused with the section's message for it.
 */
internal fun BackendStandIn.loginAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("login") ?: return null
    if (call.method != "POST" || call.path != "v2/accounts") return null
    val form = fields(call.body)
    val phone = form["user_phone"].orEmpty()
    val valid = phone.length == section.get("phone_digits").asInt && phone.all { it.isDigit() }
    return JsonObject().apply {
        addProperty("success", valid)
        addProperty("sms_sent", valid && form["otp_mode"] == "SMS")
        addProperty("login", section.getAsJsonArray("registered_phones").any { it.asString == phone })
        addProperty("is_new_otp_format", section.get("new_otp_format").asBoolean)
        addProperty("message", section.get(if (valid) "sent_message" else "invalid_message").asString.format(phone))
    }
}

/** The saved addresses of each stand-in, as it keeps them. */
private val addressBooks = HashMap<BackendStandIn, MutableList<JsonObject>>()
