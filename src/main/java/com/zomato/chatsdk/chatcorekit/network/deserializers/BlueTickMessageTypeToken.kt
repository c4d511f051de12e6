/*
 * Gson type token for BlueTickMessage, chosen for "blueTickMessages" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage

class BlueTickMessageTypeToken: TypeToken<BlueTickMessage>()
