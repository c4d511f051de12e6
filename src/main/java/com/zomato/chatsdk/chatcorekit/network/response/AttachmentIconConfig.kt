/*
 * Parsed attachment icon settings: allowed media types, an enabled flag, an IconData icon and a
 * TextData label, all nullable. Unlike AttachmentActionContent, this class reads camelCase JSON
 * keys, so the label property icon_name maps from "iconName".
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class AttachmentIconConfig(
    @Expose
    @SerializedName("allowedMediaTypes")
    val allowedMediaTypes: List<String>?,

    @Expose
    @SerializedName("enabled")
    val isEnabled: Boolean?,

    @Expose
    @SerializedName("icon")
    val icon: IconData?,

    @Expose
    @SerializedName("iconName")
    val icon_name: TextData?
) : Serializable {

    /**
     * These are media type strings that allowedMediaTypes may contain; the list is not checked
     * against them when parsed.
     */
    companion object {

        const val VIDEO = "video"
        const val IMAGE = "image"
    }
}
