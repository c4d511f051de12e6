/*
 * Gson type token for ZiaBotCardSegmentContentResponse, chosen for "pair" segments by
 * ZiaCardJsonDeserializer.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse

class ZiaBotCardSegmentContentResponseTypeToken: TypeToken<ZiaBotCardSegmentContentResponse>()
