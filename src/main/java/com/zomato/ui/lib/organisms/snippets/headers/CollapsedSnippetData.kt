package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Collapsed state of a header snippet of type 5, the counterpart of [ExpandedSnippetData]: the
 * image shown while the header is collapsed and its background colour.
 */
data class CollapsedSnippetData(
    @SerializedName("image")
    @Expose
    val collapsedImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable
