package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Boxed list in the middle of a multiline text snippet of type 10: its rows and the box's
 * background, border and corner radius (radius and border width in dp).
 */
data class MiddleContainer(
    @SerializedName("items")
    @Expose
    val items: List<Item>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,
) : Serializable {

    /**
     * One row of the box: a title, a strip of tags and the separator drawn below it.
     */
    data class Item(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator? = null,

        @SerializedName("tags")
        @Expose
        val tags: List<TagData>? = null,
    ) : Serializable
}
