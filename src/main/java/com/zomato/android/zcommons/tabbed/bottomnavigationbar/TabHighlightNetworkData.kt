/*
 * Gson model for a tab highlight's type and optional tag.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class TabHighlightNetworkData(@Expose @SerializedName("type") val highlightType: String? = null,
                                   @Expose @SerializedName("tag") val tag: TagData? = null) : Serializable {
    /**
     * These are the expected highlightType values. The field is a plain nullable String, so
     * parsing does not reject other values or null.
     */
    companion object {
        const val HIGHLIGHT_TYPE_DOT = "dot"
        const val HIGHLIGHT_TYPE_TAG = "tag"
    }
}
