package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "chip_layout_config" payload of a chip: raw spacing strings for the chip's padding and
 * margin, which CommonUtils.createCombinedLayoutConfig turns into the chip's layout config.
 */
data class ChipLayoutConfig(
    @SerializedName("padding") @Expose val chipPadding: String? = null,
    @SerializedName("margin") @Expose val chipMargin: String? = null
) : Serializable
