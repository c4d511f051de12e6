package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One row of a timeline entry's subtitles: texts laid side by side, where the first text aligned
 * "right" is pushed to the row's end. betweenSpacing (dp) is the space below the row.
 */
data class HorizontalSubtitles(
    @Expose @SerializedName("horizontal_subtitles") val horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("between_spacing") val betweenSpacing: Int? = null
) : Serializable
