/*
 * Gson model for a text input action: optional buttons, labels and a string value, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both the lists and their elements are nullable, so readers must handle null entries as well as a
 * null list.
 */
data class TextInputActionContent(
    @Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton?>?,
    @Expose @SerializedName("labels") val labels: List<TextData?>?,
    @Expose @SerializedName("value") val value: String?
) : Serializable
