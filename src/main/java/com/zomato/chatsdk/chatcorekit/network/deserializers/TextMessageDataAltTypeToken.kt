/*
 * Gson type token for TextMessageData, same target as TextMessageDataTypeToken.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class TextMessageDataAltTypeToken: TypeToken<TextMessageData>()
