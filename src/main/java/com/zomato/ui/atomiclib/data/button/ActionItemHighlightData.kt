/*
 * Holds how an action item is highlighted, either as a dot or as a tag described by TagData.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class ActionItemHighlightData(
    @Expose
    @SerializedName("type")
    val highlightType: String? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null

) : Serializable {
    /**
     * These constants are the known highlightType values, but the field is a plain String, so
     * other values still parse.
     */
    companion object {
        const val HIGHLIGHT_TYPE_DOT = "dot"
        const val HIGHLIGHT_TYPE_TAG = "tag"
    }
}
