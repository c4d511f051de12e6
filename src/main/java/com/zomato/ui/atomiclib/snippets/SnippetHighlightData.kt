/*
 * Pairs a highlight color with an alignment string, both read from JSON, in a Serializable data
 * class.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SnippetHighlightData(
    @Expose @SerializedName("color") var highlightColor: ColorData? = null,
    @Expose @SerializedName("alignment") var highlightAlignment: String? = null
) : Serializable {

        companion object {
                /**
                 * This is the only alignment value named here, and alignment stays a free string.
                 */
                const val HIGHLIGHT_ALIGNMENT_TOP = "top"
        }
}
