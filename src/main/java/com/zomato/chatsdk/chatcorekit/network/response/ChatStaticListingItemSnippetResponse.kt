/*
 * Describes one row of a static chat listing, with an id, a title, a subtitle, text on the right
 * and a background colour, all read from JSON by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * id, titleData and subtitleData override members of the implemented interfaces. Every field
 * defaults to null, so any key missing from the JSON leaves that field null.
 */
data class ChatStaticListingItemSnippetResponse(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("right_text") val rightText: TextData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null
) : Serializable, HasRightImage, HasTooltipData, IdentifiableData
