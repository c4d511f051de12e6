package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import java.io.Serializable

/**
 * Top strip of a type 16 restaurant card: an info rail tag on its left and a floating rating
 * info strip. Either is hidden when its key is absent.
 */
data class TopContainerData(
    @Expose
    @SerializedName("left_tag")
    val leftTagData: InfoRailType4Data? = null,

    @Expose
    @SerializedName("rating_info")
    val ratingInfoData: RatingInfoData? = null
) : Serializable
