/*
 * Groups the optional colors for an error banner's background, title and button, read from the
 * bgColor, titleColor and buttonColor keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ErrorBannerColor(
        @Expose @SerializedName("bgColor") val bgColor: ColorData?,
        @Expose @SerializedName("titleColor") val titleColor: ColorData?,
        @Expose @SerializedName("buttonColor") val buttonColor: ColorData?
) : Serializable
