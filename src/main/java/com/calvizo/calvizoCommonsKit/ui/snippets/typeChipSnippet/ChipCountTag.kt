package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "count_tag" of a chip's button state: the count label and the colour of the badge behind
 * it, as the filter pills' count tag has them.
 */
data class ChipCountTag(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
) : Serializable
