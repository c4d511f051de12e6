/*
 * Holds a chip's display state parsed by Gson: its title and selected title, a count with an
 * optional tag, colours, and a left-pane flag. textData, count and countTag are var, so they can
 * change after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class ChipButtonState(
    @SerializedName("title")
    @Expose
    var textData: TextData?,

    @SerializedName("selected_title")
    @Expose
    val selectedTextData: TextData?,

    @SerializedName("count")
    @Expose
    var count: Int = 0,

    @SerializedName("count_tag")
    @Expose
    var countTag: ChipCountTag? = null,

    @SerializedName("color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,

    @SerializedName("should_hide_left_pane")
    @Expose
    val shouldHideLeftPane: Boolean?

) : ChipInterface {
    /**
     * ID is computed on each read from the current title text, so reassigning textData changes it.
     * A missing title or text gives an empty string, which means untitled chips share one ID.
     */
    override val ID: String
        get() = textData?.text ?: ""
}
