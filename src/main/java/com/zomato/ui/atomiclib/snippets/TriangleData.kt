/*
 * Describes a triangle marker's direction, colour, left offset and position, all nullable.
 * SnippetSeparatorDataDeserializer reads it from "type_triangle" or "triangle".
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TriangleData(
    @SerializedName("direction")
    @Expose
    val direction: String? = null,

    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,

    @SerializedName("left_offset")
    @Expose
    val leftOffset: Int? = null,

    @SerializedName("position")
    @Expose
    val position: String? = null
) : Serializable {
    companion object {
        /**
         * The only position value named here; position is otherwise a free string.
         */
        const val POSITION_CENTER = "center"
    }
}
