/*
 * Gson type token for TextData, chosen for "label" Zia card segments.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken: TypeToken<TextData>()
