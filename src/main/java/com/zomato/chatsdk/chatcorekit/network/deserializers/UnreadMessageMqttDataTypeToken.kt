/*
 * Gson type token for UnreadMessageMqttData, chosen for "callbackUnreadMessage" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageMqttData

class UnreadMessageMqttDataTypeToken: TypeToken<UnreadMessageMqttData>()
