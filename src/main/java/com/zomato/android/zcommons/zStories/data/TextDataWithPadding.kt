/*
 * A Gson-mapped, serializable holder that pairs a title text with an optional bottom padding
 * value, read from the JSON key "bottom_padding". Both fields default to null when they are
 * absent.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextDataWithPadding(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_padding") val bottomPadding: Float? = null) : Serializable {
    override fun toString(): String {
        return "TextDataWithPadding(title=$title, bottomPadding=$bottomPadding)"
    }
}
