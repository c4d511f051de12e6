/*
 * Gson model for a rider-rating snippet. Only fields marked with Expose are read or written, each
 * under the JSON key named in its SerializedName. The subtitle property maps to the key subtitle1,
 * so renaming the property is harmless but changing that annotation breaks parsing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * rating and resetButton are var so they can be replaced after parsing, while the title, subtitle,
 * rate items and post params stay fixed.
 */
data class RiderRatingSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,

    @Expose
    @SerializedName("rating")
    var rating: RatingData?,

    @Expose
    @SerializedName("rate_items")
    val rateItems: List<FeedbackRateItem>?,

    @Expose
    @SerializedName("post_params")
    val postParams: String?,

    @Expose
    @SerializedName("reset_button")
    var resetButton: ButtonData?
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper
