package com.zomato.chatsdk.chatcorekit.tracking

import org.json.JSONObject

/**
 * The meta data column of a chat tracking event: free tags, the call's latency and request ids,
 * the message it is about, and the MQTT client and topic of an MQTT event. Every field is
 * optional; [addFields] writes the ones set, with any extra values, as one JSON text.
 */
data class ChatJumboEventMetadata(
    val tag1: String? = null,
    val tag2: String? = null,
    val tag3: String? = null,
    val var1: String? = null,
    val var2: String? = null,
    val latency: String? = null,
    val akamaiRequestId: String? = null,
    val messageId: String? = null,
    val internalMessageId: String? = null,
    val mqttClientId: String? = null,
    val topic: String? = null,
    val newConnection: String? = null,
    val retryCount: String? = null,
    val isConnectedToNetwork: String? = null
) {

    /**
     * The fields set, and the [extraFields] (which win on the same key), as a JSON object text.
     */
    fun addFields(extraFields: Map<String, String>?): String {
        val json = JSONObject()
        listOf(
            "tag1" to tag1,
            "tag2" to tag2,
            "tag3" to tag3,
            "var1" to var1,
            "var2" to var2,
            "latency" to latency,
            "akamai_request_id" to akamaiRequestId,
            "message_id" to messageId,
            "internal_message_id" to internalMessageId,
            "mqtt_client_id" to mqttClientId,
            "topic" to topic,
            "new_connection" to newConnection,
            "retry_count" to retryCount,
            "is_connected_to_network" to isConnectedToNetwork
        ).forEach { (key, value) -> if (value != null) json.put(key, value) }
        extraFields?.forEach { (key, value) -> json.put(key, value) }
        return json.toString()
    }
}
