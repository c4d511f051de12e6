/*
 * Content for a header's expanded view: an image, a bottom container and an optional background
 * colour, each read from the JSON key shown.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * expandedImage and bottomContainer have no defaults, so Kotlin callers must pass both explicitly,
 * even when the value is null.
 */
data class ExpandedSnippetData(
    @SerializedName("image")
    @Expose
    val expandedImage: ImageData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable
