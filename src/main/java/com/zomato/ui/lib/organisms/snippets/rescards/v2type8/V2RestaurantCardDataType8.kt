/*
 * Holds the JSON content of a restaurant card: text lines, images, tags, top and bottom
 * containers, a media carousel, rating snippets, a price box, a timer and a click action. Gson
 * reads each field by its serialized name, and any field missing from the JSON stays null. The
 * card also implements recycler-view, carousel, border and scroll interfaces, and carries mutable
 * carousel paging fields in its class body that are not read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data
import java.io.Serializable

/**
 * Every constructor property defaults to null, so a missing key leaves it null and callers must
 * null-check each one; the top and bottom containers share the TopContainerData type and differ
 * only by JSON key.
 */
data class V2RestaurantCardDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("bottom_bg_image") val bottomBgImage: ImageData? = null,
    @Expose @SerializedName("subtitle_image") val subtitleImage: ImageData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("image_tag_top_container") val imageTagTopContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data?>? = null,
    @Expose @SerializedName("right_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: TopContainerData? = null,
    @Expose @SerializedName("price_box_container") val priceBoxContainer: PriceBoxContainer? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("timer_snippet_type_6") val timerSnippetType6Data: TimerSnippetType6Data? = null
) : BaseSnippetData(), Serializable, UniversalRvData, CarouselResCardData, ResCardBorderProvider,
    CompletelyVisibleScrollListener, BgColorHolder, HasBgColor, LifecycleStateListenerData {
    // These body fields are outside the primary constructor, so the data-class equals, hashCode,
    // toString and copy ignore them, and a copy() starts with all of them null again; they also
    // lack @Expose, so a Gson instance built to require it neither reads nor writes them.
    override var pagerScrollState: Int? = null
    // This field is not an interface override, so only code that holds this concrete type can read
    // or set it.
    var lastPageDependentDataPosition: Int? = null
    override var currentSelectedPage: Int? = null
    override var carouselData: ZCarouselGalleryRvData? = null
    override var nextSelectedPage: Int? = null
    // A nullable Boolean, so an unset value (null) differs from false and each reader must choose
    // how to treat it.
    var enableScrolling: Boolean? = null

    // The card has a single toggle button, so the key is ignored.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        // Returns the same button for every key, null included, and the result is null when the
        // JSON had no right_button.
        return topRightToggleButton
    }
}
