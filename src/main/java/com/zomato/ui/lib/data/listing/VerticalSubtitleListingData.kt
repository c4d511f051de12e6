/*
 * Holds subtitles and tags that are laid out in horizontal rows, read from JSON through Gson.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both lists default to null when their keys are absent from the JSON.
 */
data class VerticalSubtitleListingData(
    @Expose @SerializedName("horizontal_subtitles") val horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("horizontal_tags") val horizontalTags: List<TagData>? = null
) : Serializable
