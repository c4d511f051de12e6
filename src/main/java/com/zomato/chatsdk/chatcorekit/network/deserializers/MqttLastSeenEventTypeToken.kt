/*
 * Gson type token for MqttLastSeenEvent, chosen for "lastSeenEvent" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent

class MqttLastSeenEventTypeToken: TypeToken<MqttLastSeenEvent>()
