/*
 * Carries the background, text, icon and container colors of a permission banner, which Gson
 * parses from the annotated keys; container_color is the only snake_case key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PermissionBannerColor(
    @SerializedName("bgColor") @Expose val bgColor: ColorData?,
    @SerializedName("textColor") @Expose val textColor: ColorData?,
    @SerializedName("iconColor") @Expose val iconColor: ColorData?,
    @SerializedName("container_color") @Expose val containerColor: ColorData? = null
) : Serializable {

    /**
     * Lists all four colors, in the same format as the generated data-class output.
     */
    override fun toString(): String {
        return "PermissionBannerColor(bgColor=$bgColor, textColor=$textColor, iconColor=$iconColor, " +
                "containerColor=$containerColor)"
    }
}
