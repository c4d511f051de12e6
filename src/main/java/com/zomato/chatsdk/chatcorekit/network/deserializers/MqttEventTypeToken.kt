/*
 * Gson type token for MqttEvent, chosen for "event" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttEvent

class MqttEventTypeToken: TypeToken<MqttEvent>()
