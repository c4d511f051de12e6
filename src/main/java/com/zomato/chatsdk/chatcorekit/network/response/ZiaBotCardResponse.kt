package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A "card" message of the bot: a [header], the card's [segments] and, for a card with a picture
 * or video, its [media]. A card without header or segments is not shown.
 */
data class ZiaBotCardResponse(
    @SerializedName("header")
    @Expose
    val header: TextData? = null,
    @SerializedName("segments")
    @Expose
    val segments: List<ZiaBotCardSegmentResponse>? = null,
    @SerializedName("media")
    @Expose
    val media: BotMediaBubbleData? = null
) : Serializable
