package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A rating drawn as a bar of stars ("bar" type) on a coloured container with a coloured border.
 */
open class BarRatingData : RatingData() {

    @SerializedName("bg_color")
    @Expose
    var containerBackgroundColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var containerBorderColor: ColorData? = null
}
