/*
 * Gson-parsed page content: a title, a list of options, a submit button and a background color,
 * each null when missing from the JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key button maps to submitButton.
 */
data class FetchPageResponse(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("options") val options: List<ZiaOptionData>?,
    @Expose @SerializedName("button") val submitButton: ChatSdkButton?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
) : Serializable {
}
