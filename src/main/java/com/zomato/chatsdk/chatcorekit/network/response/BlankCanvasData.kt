/*
 * Holds a canvas component made of an id, a list of snippet items and a background color.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null. The id reads the JSON key component_id and fulfills
 * IdentifiableData.
 */
data class BlankCanvasData(
    @Expose
    @SerializedName("component_id")
    override val id: String? = null,

    @Expose
    @SerializedName("items")
    val items: List<ChatSnippetResponseData>? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

) : Serializable, IdentifiableData
