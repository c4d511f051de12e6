/*
 * Carries a go-to action: journey and page ids, header, item, banner and footer snippets, and a
 * background color, each read by Gson from the snake_case key named in its annotation.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property defaults to null, so a key absent from the JSON leaves that part null.
 */
data class GoToActionData(
    @Expose
    @SerializedName("journey_id")
    val journeyId: String? = null,

    @Expose
    @SerializedName("page_id")
    val pageId: String? = null,

    @Expose
    @SerializedName("header")
    val headerData: ChatSnippetResponseData? = null,

    @Expose
    @SerializedName("items")
    val items: List<ChatSnippetResponseData>? = null,

    @Expose
    @SerializedName("banner")
    val banner: ChatSnippetResponseData? = null,

    @Expose
    @SerializedName("footer")
    val footer: ChatSnippetResponseData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
