package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v2 image-text type-57 snippet, a restaurant card whose image is a carousel
 * of media (each with its own tag at the top right): the card's texts and rating are bound like
 * any restaurant card. The carousel's pages and scroll state are kept on the data so that a rebind
 * shows the same page.
 */
data class V2ImageTextSnippetDataType57(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitle: TextData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData? = null,
    @Expose @SerializedName("rating") override val rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("right_bottom_feature_image") override val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("is_ad") override val isAd: Boolean? = null,
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("enable_scrolling") var enableScrolling: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper, ZResCardBaseData, CarouselResCardData, AnimDataHolder {

    override var currentSelectedPage: Int? = null

    /** The bottom view switcher's animation state, kept on the data so that it survives rebinding. */
    override var baseAnimData: BaseAnimData? = null

    override var nextSelectedPage: Int? = null

    override var pagerScrollState: Int? = null

    override var carouselData: ZCarouselGalleryRvData? = null
}
