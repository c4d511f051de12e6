package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of the action that shows the info banner at the top of the chat (and of the callback
 * page). A banner whose [status] is "hidden", or without a title, is not shown.
 */
data class TopBannerActionContent(
    @Expose @SerializedName("id")
    val id: Int? = null,
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("image")
    val image: ImageData? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("bg_color")
    val backgroundColor: ColorData? = null
) : Serializable
