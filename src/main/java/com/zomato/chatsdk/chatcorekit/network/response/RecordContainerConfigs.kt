/*
 * Colors for the record container's background, icons and text, each taken from its own JSON key
 * and left null when that key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class RecordContainerConfigs(
    @Expose
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose
    @SerializedName("icons_color") val iconsColor : ColorData? = null,
    @Expose
    @SerializedName("text_color") val textColor : ColorData? = null
): Serializable
