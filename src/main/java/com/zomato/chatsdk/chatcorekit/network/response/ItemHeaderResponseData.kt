package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a header option of an item selection page: an icon, a title and a subtitle on a
 * background colour.
 */
data class ItemHeaderResponseData(
    @Expose @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
