/*
 * Describes a closing call-to-action with a type tag, a title, up to two ActionButtons and an
 * alignment, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ClosingCta(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("primaryButton") val primaryButton: ActionButton?,
    @Expose @SerializedName("secondaryButton") val secondaryButton: ActionButton?,
    @Expose @SerializedName("alignment") val alignment: String?
) : Serializable
