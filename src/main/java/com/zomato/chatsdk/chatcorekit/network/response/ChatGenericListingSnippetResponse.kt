/*
 * Models a listing snippet read from JSON: an id, a list of chat snippet items, and two colours,
 * one for the container and one for the snippets.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class ChatGenericListingSnippetResponse(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("items")
    val items: List<ChatSnippetResponseData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
) : Serializable, IdentifiableData, BgColorHolder
