/*
 * Gson model for a popup's look: title, subtitle, icon, track and indicator colours, and a
 * positive and a neutral button, every one nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TicketPopupConfig(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("sub_title") val subTitle: TextData?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("track_color") val trackColor: ColorData?,
    @Expose @SerializedName("indicator_color") val indicatorColor: ColorData?,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData?,
    @Expose @SerializedName("neutral_button") val neutralButton: ButtonData?
) : Serializable
