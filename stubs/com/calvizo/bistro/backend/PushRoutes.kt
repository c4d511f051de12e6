package com.calvizo.bistro.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder

/**
 * The push registration call, answered from the data's "push" section: the device fields the
 * server needs and its messages. The devices registered are kept per stand-in, by android_id.
 *
 * - POST v2/push_notifications/save_device_info (form: registration_id, android_id, adv_id, lat,
 *   lon, ip_address, adv_track): the device's push token; kept with its fields when every required
 *   field is there (DeviceInfoResponse: success, message), else success false with the message
 *   that names the missing fields.
 */
internal fun BackendStandIn.pushAnswer(call: BackendStandIn.Call): JsonElement? {
    if (call.method != "POST" || call.path != "v2/push_notifications/save_device_info") return null
    val section = data.getAsJsonObject("push") ?: return null
    val fields = call.body.split('&').filter { '=' in it }.associate { pair ->
        val (key, value) = pair.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
    val missing = section.getAsJsonArray("required_fields").map { it.asString }.filter { fields[it].isNullOrBlank() }
    if (missing.isEmpty()) synchronized(pushDevicesOf) { pushDevicesOf.getOrPut(this) { HashMap() }[fields.getValue("android_id")] = fields }
    return JsonObject().apply {
        addProperty("success", missing.isEmpty())
        addProperty("message", if (missing.isEmpty()) section.get("saved_message").asString
            else section.get("missing_message").asString + missing.joinToString())
    }
}

/** The devices registered for pushes, by android_id: the fields each sent. */
internal val BackendStandIn.pushDevices: Map<String, Map<String, String>>
    get() = synchronized(pushDevicesOf) { pushDevicesOf[this]?.toMap().orEmpty() }

private val pushDevicesOf = java.util.WeakHashMap<BackendStandIn, HashMap<String, Map<String, String>>>()
