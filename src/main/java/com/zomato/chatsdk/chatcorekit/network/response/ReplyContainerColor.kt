/*
 * Describes the colours of a reply container, read from JSON by Gson; every colour is nullable, so
 * a missing key leaves that colour null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ReplyContainerColor(
    @SerializedName("bgColor") @Expose val bgColor: ColorData?,
    @SerializedName("usernameColor") @Expose val usernameColor: ColorData?,
    @SerializedName("textColor") @Expose val textColor: ColorData?,
    @SerializedName("cancelIconColor") @Expose val cancelIconColor: ColorData?,

    @SerializedName("horizontal_separator_color")
    @Expose
    val horizontalSeparatorColor: ColorData? = null
) : Serializable
