/*
 * Models one restaurant card snippet whose content Gson parses from JSON, binding each constructor
 * field to a server key that sometimes differs from the property name, such as subtitle1 for
 * subtitle or right_button for topRightToggleButton. It nests an ExpandableContainerData for the
 * collapsible section and a list of media carousel items. The properties declared in the class
 * body override interface members, carry no Gson annotations and start at null or a default, so
 * callers set them after parsing. Toggle lookups through getToggleButton resolve to the parsed
 * top-right button.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ColorConfigProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardStateProvider
import java.io.Serializable

open class V2RestaurantCardDataType11(

    @SerializedName("title")
    @Expose
    override val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitle: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,

    @SerializedName("tag1")
    @Expose
    val topLeftTag: TagData? = null,

    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("media_carousel")
    @Expose
    val mediaCarousel: List<MediaSnippetType1Data>? = null,

    @SerializedName("right_button")
    @Expose
    val topRightToggleButton: ToggleButtonData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("expandable_container_data")
    @Expose
    val expandableContainerData: ExpandableContainerData? = null,

    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean? = null,

    @SerializedName("enable_scrolling")
    @Expose
    var enableScrolling: Boolean? = true,

    var shouldAnimateBorder: Boolean = false,

    var borderAnimYFactor: Int? = null,

    ) : BaseSnippetData(),
    Serializable,
    UniversalRvData,
    ZResCardBaseData,
    LifecycleStateListenerData,
    ResCardToggleProvider,
    ResCardStateProvider,
    CompletelyVisibleScrollListener,
    ColorConfigProvider {

    // Each of these interface-required properties is mutable and stays null until assigned; none
    // is bound to a JSON key.
    override var infoTitle: TextData? = null

    override var rightBottomFeatureImage: ImageData? = null

    override var rightToggleButton: ToggleButtonData? = null

    override var rating: RatingData? = null

    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    override var isAd: Boolean? = null

    // Ignores type and always returns topRightToggleButton rather than rightToggleButton, so it
    // returns null when right_button was absent from the JSON.
    override fun getToggleButton(
        type: String?,
    ): ToggleButtonData? {
        return topRightToggleButton
    }

    // Starts as a fresh LayoutConfigData, so it is never null; it is open, so subclasses can
    // override it.
    open var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
