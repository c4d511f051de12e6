/*
 * Holds the content of a rating snippet as a Gson-mapped data class: a top image, titles for
 * before and after rating, a rating bar, a max-rating lottie and a star rating. It also carries
 * click actions, span layout and background colour through the list framework's interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating

import java.io.Serializable

/**
 * Several JSON keys differ from the property names. For example, "image_subtitle" fills subtitle1
 * and "title_pre_rated" fills preRatedTitle. The first eight properties default to null. The last
 * four have no defaults, so Kotlin callers must pass them. spanLayoutConfig and bgColor are var
 * and can be reassigned after construction.
 */
data class AddRatingSnippetType2Data(
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("image_subtitle") @Expose val subtitle1: TextData? = null,
    @SerializedName("separator") @Expose val separator: SeparatorItemData? = null,
    @SerializedName("title_pre_rated") @Expose val preRatedTitle: TextData? = null,
    @SerializedName("title_post_rated") @Expose val postRatedTitle: TextData? = null,
    @SerializedName("rating_bar") @Expose val ratingBar: FeedbackRatingBarData? = null,
    @SerializedName("max_rating_lottie") @Expose val maxRatingLottie: AnimationData? = null,
    @SerializedName("star_rating") @Expose val starRating: StarRating? = null,

    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),UniversalRvData, Serializable, SpanLayoutConfigOwner, BgColorHolder {
    /**
     * Gets the span for the given position by handing this item and the position to the shared
     * SpanCountAdjuster, so no span rule is kept in this class.
     */
    override fun getItemSpan(position: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
    }
}
