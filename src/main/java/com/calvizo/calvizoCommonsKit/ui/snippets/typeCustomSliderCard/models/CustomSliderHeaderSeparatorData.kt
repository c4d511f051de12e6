/*
 * Wraps one nullable SeparatorV2Data, read from the JSON key zig_zag_data, which
 * CustomSliderCardData holds as its header separator data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomSliderHeaderSeparatorData(

    @Expose
    @SerializedName("zig_zag_data")
    val zigZag: SeparatorV2Data?,

) : Serializable
