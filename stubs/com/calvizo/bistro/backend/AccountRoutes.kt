package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The account calls, answered from the data's "account" section (the reasons one may give for
 * leaving, and the answer's messages).
 *
 * - PATCH v1/user/delete_user: the delete account request (DeleteAccountApi) with its "reason" and
 *   "feedback"; a reason the section lists is taken and kept with the feedback ([accountDeletions]),
 *   the answer (DeleteAccountResponse) says so; any other reason is refused with success false.
 */
internal fun BackendStandIn.accountAnswer(call: BackendStandIn.Call): JsonElement? {
    val account = data.getAsJsonObject("account") ?: return null
    if (call.method != "PATCH" || call.path != "v1/user/delete_user") return null
    val body = call.body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) as? JsonObject } ?: JsonObject()
    val reason = body.get("reason")?.asString
    val known = account.getAsJsonArray("reasons").any { it.asString == reason }
    if (known) accountDeletions += (reason!! to body.get("feedback")?.asString)
    return JsonObject().apply {
        addProperty("success", known)
        addProperty("message", account.get(if (known) "deleted_message" else "unknown_reason_message").asString)
    }
}

/** Each stand-in's delete account requests taken, as reason and feedback, in order. */
private val accountDeletionsOf = java.util.WeakHashMap<BackendStandIn, MutableList<Pair<String, String?>>>()

internal val BackendStandIn.accountDeletions: MutableList<Pair<String, String?>>
    get() = synchronized(accountDeletionsOf) {
        accountDeletionsOf.getOrPut(this) { java.util.Collections.synchronizedList(ArrayList()) }
    }
