/*
 * Groups a list of rating items with a background image, a border and a background color, each one
 * an optional Gson field.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import java.io.Serializable

/**
 * Any key missing from the JSON leaves its field null, so a missing rating_items gives null rather
 * than an empty list.
 */
data class TopContainerData(
    @Expose @SerializedName("rating_items") val ratingItems: List<RatingItemData>? = null,
    @Expose @SerializedName("image") val bgImage: ImageData? = null,
    @Expose @SerializedName("border_data") override var border: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable,
    BorderHolder,
    BgColorHolder
