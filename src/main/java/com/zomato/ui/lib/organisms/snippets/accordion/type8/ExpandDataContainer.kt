/*
 * Describes the container for one expand/collapse state: its background and border colors and the
 * snippets listed inside it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * items holds AccordionSnippetDataType8 entries, so a container can nest more accordion snippets.
 */
data class ExpandDataContainer(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("items")
    @Expose
    val items: List<AccordionSnippetDataType8>? = null
) : Serializable {
    override fun toString(): String {
        // When items is null, the text ends with "items=null)".
        var str = "ExpandDataContainer(bgColor=$bgColor, borderColor=$borderColor, items="
        str += "$items)"
        return str
    }
}
