package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A rating as the server sends it ("stars" type and the base of the other rating types): the
 * numeric value, the text shown for it, its size token, the star colours and what a tap does.
 */
open class RatingData @JvmOverloads constructor(
    @SerializedName("value")
    @Expose
    var value: Double? = null,
    @SerializedName("title")
    @Expose
    var tagText: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("size")
    @Expose
    var tagSize: String? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : Serializable {

    /** The colour of the filled stars. */
    @SerializedName("star_color")
    @Expose
    var starColor: ColorData? = null

    /** The colour of the stars left unfilled. */
    @SerializedName("star_unfilled_color")
    @Expose
    var starUnfilledColor: ColorData? = null
}
