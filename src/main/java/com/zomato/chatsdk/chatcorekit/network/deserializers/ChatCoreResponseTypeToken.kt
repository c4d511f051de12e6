/*
 * Gson type token for ChatCoreResponse, chosen for "custom" MQTT message payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse

class ChatCoreResponseTypeToken: TypeToken<ChatCoreResponse>()
