/*
 * Gson-mapped rating settings: bar size, star spacing and actions keyed by an integer. Unlike its
 * neighbours, it is not Serializable.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class AerobarRatingData(
    @SerializedName("rating_bar_size")
    @Expose
    var ratingBarSize: Int? = null,
    @SerializedName("star_spacing")
    @Expose
    var starSpacing: Int? = null,
    @SerializedName("rating_action_map")
    @Expose
    var ratingActionMap: Map<Int, List<ActionItemData>>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AerobarRatingData) return false

        if (ratingBarSize != other.ratingBarSize) return false
        if (starSpacing != other.starSpacing) return false
        if (ratingActionMap != other.ratingActionMap) return false

        return true
    }

    /**
     * Folds the three hashes with multiplier 31, counting nulls as 0: size 5, spacing 2 and no map
     * give (5*31+2)*31 = 4867. Changing a var field changes the hash of an instance already stored
     * as a key.
     */
    override fun hashCode(): Int {
        var result = ratingBarSize?.hashCode() ?: 0
        result = 31 * result + (starSpacing?.hashCode() ?: 0)
        result = 31 * result + (ratingActionMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AerobarRatingData(ratingBarSize=$ratingBarSize, starSpacing=$starSpacing, ratingActionMap=$ratingActionMap)"
    }
}
