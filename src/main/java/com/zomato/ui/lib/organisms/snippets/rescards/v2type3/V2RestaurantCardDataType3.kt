/*
 * Holds the data for one restaurant card snippet, which Gson fills from a JSON payload. Each
 * @SerializedName maps a response key, such as subtitle1, top_right_tag or media_carousel, onto a
 * property. Many of these properties override members of the res-card provider interfaces the
 * class implements, so code typed against any one of those interfaces can read the same instance.
 * Besides the parsed fields, the class carries mutable state that has no JSON key: the span layout
 * config, the selected and next pager page, the pager scroll state, the carousel data, the
 * animation data and the animation state. Its only method is getToggleButton, which always hands
 * back the single right toggle button.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardCarouselProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSecondaryActionsData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInfoProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardTitleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardImageProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardAnimationProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardLayoutProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.ZTextViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * any key missing from the JSON keeps its default. That default is null for most fields, false for
 * should_disable_bottom_items_animation, WEIGHT_400 for ratingSize and 0 for both
 * currentSelectedPage and nextSelectedPage. As a data class, equals, hashCode, toString and copy
 * use only these constructor parameters, and that includes the var ones. For example, moving
 * currentSelectedPage from 0 to 2 makes the card unequal to a copy taken earlier, and its hash
 * changes too. verticalSubtitleSpacing and defaultSubtitlePrefixImageSize hold dimension resource
 * ids, not pixel sizes. mediaCarousel can be null as a whole and can also contain null entries.
 */
data class V2RestaurantCardDataType3(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean? = null,
    @Expose
    @SerializedName("header")
    val headerData: HeaderData? = null,
    @Expose
    @SerializedName("title")
    override val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    override val subtitle3: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("top_right_tag")
    override val imageTopTagText: TagData? = null,
    @Expose
    @SerializedName("top_left_tag")
    override val imageTopLeftTag: TagData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @Expose
    @SerializedName("bottom_right_tag")
    override val imageBottomRightTag: TagData? = null,
    @Expose
    @SerializedName("bottom_left_tag")
    val bottomLeftTag: TagData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("top_tags")
    override val topTags: List<TagData>? = null,
    @Expose
    @SerializedName("bottom_tags")
    override val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData? = null,
    @Expose
    @SerializedName("map_data")
    val mapData: MapData? = null,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("multi_tag")
    override val multiTagData: MultiTagData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    override val separatorColor: ColorData? = null,
    override val isAd: Boolean? = null,
    override val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    override val rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_400,
    override var baseAnimData: BaseAnimData? = null,
    @Expose
    @SerializedName("text_strip")
    override val textStripData: TextStripData? = null,
    @Expose
    @SerializedName("image_tag_bottom_container")
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose
    @SerializedName("media_carousel")
    val mediaCarousel: List<MediaSnippetType1Data?>? = null,
    @Expose
    @SerializedName("auto_scroll_config")
    val autoScrollConfig: CarouselScrollConfig? = null,
    @Expose
    @SerializedName("should_disable_bottom_items_animation")
    override val shouldDisableBottomResAnim: Boolean? = false,
    @Expose
    @SerializedName("bottom_horizontal_subtitles")
    override val horizontalSubtitles: List<TextData>? = null,
    @Expose
    @SerializedName("highlight_label")
    val highlightedLabel: TextData? = null,
    @Expose
    @SerializedName("highlight_labels")
    val highlightedLabelItems: VerticalSubtitleListingData? = null,
    @Expose
    @SerializedName("right_circular_icon")
    var circularIconData: IconData? = null,
    @Expose
    @SerializedName("bottom_separator")
    var bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("top_right_button")
    val topRightButton: ButtonData? = null,
    @Expose
    @SerializedName("tooltip")
    override val toolTipDataContainer: ZTooltipDataContainer? = null,
    override var verticalSubtitleSpacing: Int = R.dimen.size_6,
    override var defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override var currentSelectedPage: Int? = 0,
    override var nextSelectedPage: Int? = 0,
    override var pagerScrollState: Int? = null,
    override var carouselData: ZCarouselGalleryRvData? = null,
    var enableScrolling: Boolean? = null,
    var lastPageDependentDataPosition: Int? = null,
    @Expose
    @SerializedName("bottom_subtitle_1")
    val bottomSubtitle1: TextData? = null,
    @Expose
    @SerializedName("payload")
    override var restaurantPayload: String? = null,
    @Expose
    @SerializedName("bottom_left_tooltip")
    val bottomLeftTooltip: TooltipDataType2? = null,
    @Expose
    @SerializedName("snippet_result_object")
    val snippetResultObject: SnippetResponseData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4: TextData? = null,
    @Expose
    @SerializedName("bottom_subtitle_2")
    val bottomSubtitle2: TextData? = null,
    @Expose
    @SerializedName("bottom_horizontal_carousel_titles")
    val bottomHorizontalCarouselTitles: List<InfoRailType4Data>? = null,
) : BaseSnippetData(), ZResCardBaseData, BaseSnippetData2, ResCardInfoProvider, ResCardTitleProvider,
    ResCardImageProvider, ResCardTagProvider, ResCardDataProvider, IdentifiableData, SpanLayoutConfigOwner,
    ResCardRatingProvider, ResCardSecondaryActionsData, RatingSizeProvider, ZTextViewHolder, LifecycleStateListenerData,
    CompletelyVisibleScrollListener, AnimDataHolder, ResCardAnimationProvider, ImageTextType30Listener,
    ResCardLayoutProvider, ResCardCarouselProvider, CarouselResCardData, ResCardBorderProvider, ResCardData {

    // The card has a single toggle button, so the id is ignored
    override fun getToggleButton(id: String?): ToggleButtonData? {
        // Returns null when the payload had no right_button key. Every id, null included, gets
        // this same button, so callers cannot use the id to pick one of several.
        return rightToggleButton
    }

    // Declared in the class body, not the constructor, so it is left out of equals, hashCode,
    // toString and copy. A copy starts again at 0 whatever value the original held, and two cards
    // that differ only here still compare equal. Its type is inferred as Int from the initial 0.
    // It has no JSON annotation, so it is not filled from the payload through a key.
    override var currentAnimationState = 0

    // Starts false and has no JSON key annotation. Like currentAnimationState, it sits outside the
    // constructor, so copy() resets it to false and equals and hashCode ignore it. Once set on an
    // instance, it stays set until that same instance is changed again. Because it is a var on the
    // instance rather than a constructor parameter, flipping it does not change how the card
    // compares with others.
    var isTagIconDpToPXFormatted = false
}
