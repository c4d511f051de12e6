/*
 * Subclassing keeps the full List<ChatBaseAction> generic type for Gson, used for "actions"
 * payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

class ChatBaseActionListTypeToken: TypeToken<List<ChatBaseAction>>()
