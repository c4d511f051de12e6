/*
 * Models one restaurant card snippet that Gson builds from JSON: each @Expose field reads the key
 * in its @SerializedName, while the properties declared in the class body carry no annotations and
 * are either set in code or fixed at null. The many interfaces let list, border, background and
 * visibility code treat the card through shared types, so the overrides here are what that code
 * sees. The nested ImageTopContainerData and the separate TopContainerData describe two optional
 * sections above the main content.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class V2RestaurantCardDataType15(

        @Expose
        @SerializedName("id")
        override val id: String? = null,

        @Expose
        @SerializedName("image_top_container")
        val imageTopContainerData: ImageTopContainerData? = null,

        @Expose
        @SerializedName("top_container")
        val topContainerData: TopContainerData? = null,

        @Expose
        @SerializedName("title")
        override val title: TextData? = null,

        @Expose
        @SerializedName("subtitle1")
        override val subtitle: TextData? = null,

        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData? = null,

        @Expose
        @SerializedName("subtitle3")
        val subtitle3Data: TextData? = null,

        @Expose
        @SerializedName("subtitle4")
        val subtitle4Data: TextData? = null,

        @Expose
        @SerializedName("subtitle5")
        val subtitle5Data: TextData? = null,

        @Expose
        @SerializedName("subtitle6")
        val subtitle6Data: TextData? = null,

        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,

        @Expose
        @SerializedName("top_separator")
        val topSeparator: SnippetConfigSeparator? = null,

        @Expose
        @SerializedName("bottom_image")
        val bottomImageData: ImageData? = null,

        @Expose
        @SerializedName("top_left_image")
        val topLeftImageData: ImageData? = null,

        @Expose
        @SerializedName("bottom_subtitle")
        val bottomSubtitleData: TextData? = null,

        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,

        @Expose
        @SerializedName("rating_snippets")
        override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

        @Expose
        @SerializedName("media_carousel")
        val mediaCarousel: List<MediaSnippetType1Data>? = null,

        @Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null,

        @Expose
        @SerializedName("right_button")
        val topRightToggleButton: ToggleButtonData? = null,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("right_circular_icon")
        var circularIconData: IconData? = null,

        @Expose
        @SerializedName("snippet_result_object")
        val snippetResultObject: SnippetResponseData? = null,

        override val isInActive: Boolean? = false,

        @Expose
        @SerializedName("bottom_horizontal_carousel_titles")
        val bottomHorizontalCarouselTitles: List<InfoRailType4Data>? = null


) : BaseSnippetData(),
        Serializable,
        UniversalRvData,
        ZResCardBaseData,
        LifecycleStateListenerData,
        ResCardBorderProvider,
        IdentifiableData,
        CompletelyVisibleScrollListener,
        HasBgColor {

    // These interface members are fixed at null on this card, so shared code reading them finds
    // nothing; the right-side button instead comes from getToggleButton, which returns
    // topRightToggleButton parsed from right_button.
    override val rightToggleButton: ToggleButtonData? = null
    override val isAd: Boolean? = null
    override val rating: RatingData? = null
    override val infoTitle: TextData? = null
    // bgColor and borderColor are mutable and not read from JSON, so a background or border colour
    // appears only if code assigns one after the card is built.
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    override val rightBottomFeatureImage: ImageData? = null

    // Starts as a default LayoutConfigData rather than null, so callers can read it without a null
    // check; it is not parsed and may be replaced in code.
    var layoutConfigData: LayoutConfigData = LayoutConfigData()


    // The card exposes its top-right button whatever key is asked for.
    override fun getToggleButton(key: String?) = topRightToggleButton

    // Content for the image_top_container key: an optional title, image and background image; Gson
    // leaves any key missing from the JSON as null.
    data class ImageTopContainerData(

            @Expose
            @SerializedName("title")
            val titleData: TextData? = null,

            @Expose
            @SerializedName("image")
            val imageData: ImageData? = null,

            @Expose
            @SerializedName("bg_image")
            val bgImageData: ImageData? = null


    ) : Serializable

}
