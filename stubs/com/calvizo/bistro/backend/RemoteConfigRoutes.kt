package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The Firebase project's remote config, which the app's config client fetches (the stand-in of
 * FirebaseRemoteConfig asks this server where the app is pointed at it), from the data's
 * "remote_config" section:
 *
 * - GET remote_config: {"entries": {key: value}}, each value as text, as the config server sends
 *   its parameters (a JSON value, such as a list, as its JSON text).
 */
internal fun BackendStandIn.remoteConfigAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "GET" || call.path != "remote_config") return null
    val entries = JsonObject()
    data.getAsJsonObject("remote_config")?.entrySet()?.forEach { (key, value) ->
        entries.addProperty(key, if (value.isJsonPrimitive) value.asString else value.toString())
    }
    return JsonObject().apply { add("entries", entries) }
}
