/*
 * Gson type token for MessageBody, chosen for "message" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody

class MessageBodyTypeToken: TypeToken<MessageBody>()
