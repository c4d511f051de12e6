/*
 * Holds accessibility text and hint mapped by Gson; the heading flag carries no Gson annotations.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessibilityVoiceOverData(
    @Expose @SerializedName("text")
    val accessibilityTextToRead: String? = null,
    @Expose @SerializedName("description")
    val accessibilityHintToRead: String? = null,
    var allowViewAccessibilityHeading: Boolean? = null,
) : Serializable
