/*
 * Holds the title, image and two subtitles of one middle page, mapped from JSON keys through Gson
 * annotations; every field is nullable and defaults to null, so absent keys leave it empty.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TicketType2MiddleScrollableItem(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null
) : Serializable
