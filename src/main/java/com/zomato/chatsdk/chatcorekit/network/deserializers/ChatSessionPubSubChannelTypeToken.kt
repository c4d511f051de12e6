/*
 * Gson type token for ChatSessionPubSubChannel, chosen for "session" MQTT message payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel

class ChatSessionPubSubChannelTypeToken: TypeToken<ChatSessionPubSubChannel>()
