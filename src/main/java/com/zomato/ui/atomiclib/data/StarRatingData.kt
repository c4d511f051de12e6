package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A single-star rating ("solo_star" types): the rating with the star icon drawn beside it.
 */
open class StarRatingData : RatingData() {

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
}
