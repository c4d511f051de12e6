/*
 * Holds the JSON payload for a restaurant card. Gson fills the annotated constructor fields from
 * keys such as "media_carousel", "bottom_gradient" and "rating_snippets". The interfaces this
 * class implements are met partly by those fields and partly by members that are fixed to null.
 * Grid sizing goes through getItemSpan, which passes this object and the grid's span count to the
 * shared adjuster. Colours and dummyBottomSubtitlesViewHeight are var, so code can set them after
 * the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSecondaryActionsData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import java.io.Serializable

/**
 * The JSON key "image" fills leftImageData, not the imageData override below, which stays null.
 */
open class V2RestaurantCardDataType14(
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitle: TextData? = null,
    @Expose @SerializedName("top_tags") override val topTags: List<TagData>? = null,
    @Expose @SerializedName("image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("bottom_gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, ZResCardBaseData, BaseSnippetData2, ResCardSecondaryActionsData, RvItemHelper, SpanLayoutConfigOwner {

    override fun getItemSpan(spanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, spanCount)
    }

    /**
     * These interface members are neither constructor parameters nor annotated, so they are null
     * on every instance. Callers reading rating, isAd or secondaryClickActions through
     * ZResCardBaseData or the other interfaces get null.
     */
    override val rightToggleButton: ToggleButtonData? = null
    override val rating: RatingData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val infoTitle: TextData? = null
    override val imageData: ImageData? = null
    override val isAd: Boolean? = null
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * bgColor and borderColor have no JSON key, start as null and can be reassigned later.
     */
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    /**
     * dummyBottomSubtitlesViewHeight is not tied to any JSON key and stays null until it is
     * assigned.
     */
    var dummyBottomSubtitlesViewHeight : Int? = null
}
