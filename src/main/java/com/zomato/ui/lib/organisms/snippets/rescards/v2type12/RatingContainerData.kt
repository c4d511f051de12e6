/*
 * Gson model for a card's rating block: a rating item plus an optional right button, each null by
 * default when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class RatingContainerData(
    @SerializedName("rating")
    @Expose
    val ratingData: RatingSnippetItemData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable
