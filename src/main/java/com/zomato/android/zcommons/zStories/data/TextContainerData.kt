/*
 * Holds a Double duration and an ordered list of padded text items, both nullable and read by
 * Gson.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextContainerData(
        @Expose @SerializedName("duration") val duration: Double? = null,
        @Expose @SerializedName("content_array") val content:List<TextDataWithPadding>? = null
) : Serializable
