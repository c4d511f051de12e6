/*
 * Pairs an emoji type from emoji_type with an unannotated isEnabled flag, false by default.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmojiData(
    @SerializedName("emoji_type")
    @Expose
    val emojiType: String? = null,
    var isEnabled: Boolean = false
) : Serializable
