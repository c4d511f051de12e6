/*
 * Holds the JSON-backed top area of a type 32 snippet: an image, a right-side tag, a title, a
 * gradient and a separator, all optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * stickyTitleData is read from the JSON key "title", so renaming the property leaves the wire
 * format unchanged.
 */
data class TopContainerData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,

    @SerializedName("title")
    @Expose
    val stickyTitleData: TextData? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : Serializable
