package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A banner the session shows at the bottom of the chat: its title, its button with the button's
 * action, its background colour and its type (kept as the banner view's tag). A banner without a
 * title is not filled.
 */
data class BottomActionableBanner(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("action_button")
    val actionButton: ActionButton? = null,
    @Expose @SerializedName("bg_color")
    val backgroundColor: ColorData? = null,
    @Expose @SerializedName("type")
    val bannerType: String? = null
) : Serializable
