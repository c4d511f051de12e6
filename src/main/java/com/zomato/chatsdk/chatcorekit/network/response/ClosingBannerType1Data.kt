/*
 * Carries a closing banner parsed from JSON: a type tag, a title, buttons with subtitles and an
 * alignment string, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ClosingBannerType1Data(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("buttons") val buttons: List<ActionButtonWithSubtitle>?,
    @Expose @SerializedName("alignment") val alignment: String?,
    @Expose @SerializedName("id") override val id: String?
) : Serializable, IdentifiableData
