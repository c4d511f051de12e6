package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaCardJsonDeserializer
import java.io.Serializable

/**
 * One segment of a bot card: its [type] ("pair" or "label") and its [content], parsed by
 * ZiaCardJsonDeserializer into a ZiaBotCardSegmentContentResponse or a TextData (null for a type
 * it does not know).
 */
@JsonAdapter(ZiaCardJsonDeserializer::class)
data class ZiaBotCardSegmentResponse(
    val content: Any? = null,
    val type: String? = null
) : Serializable
