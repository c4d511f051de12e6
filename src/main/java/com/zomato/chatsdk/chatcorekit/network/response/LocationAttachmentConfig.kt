package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Whether the user may share a location from the attachment options, and the icon and name of
 * that option. Keys are camelCase like the other attachment configs.
 */
data class LocationAttachmentConfig(
    @Expose @SerializedName("enabled")
    val isEnabled: Boolean? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("iconName")
    val icon_name: TextData? = null
) : Serializable
