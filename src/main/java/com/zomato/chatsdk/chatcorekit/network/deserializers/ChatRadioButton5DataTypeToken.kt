/*
 * Gson type token whose type property gives ChatRadioButton5Data as a reflective Type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data

class ChatRadioButton5DataTypeToken: TypeToken<ChatRadioButton5Data>()
