/*
 * Holds the JSON-mapped content of one image-and-text snippet card, plus a few mutable values kept
 * on the item after parsing. Constructor and body fields with @SerializedName take their JSON
 * keys. The remaining vars have no key and start at defaults. The class implements several snippet
 * interfaces, so list and card code can read its image, texts, tags, toggle button, height and
 * span through those shared contracts rather than through this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.MultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import java.io.Serializable

/**
 * topContainer and bottomContainer share one container type, so both keys parse the same shape.
 * subTitleExtraLineCount, maxContainerHeight and height default to Int.MIN_VALUE as a not-yet-set
 * marker, whereas titleLineCount starts at 0. Code reading these fields must therefore test for
 * Int.MIN_VALUE rather than zero.
 */
data class V2ImageTextSnippetDataType16(
    @Expose
    @SerializedName("image") override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("multi_tag") override val multiTagData: MultiTagData? = null,
    @Expose
    @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @Expose
    @SerializedName("top_container") val topContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @Expose
    @SerializedName("stepper") val stepper : StepperData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose
    @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("bottom_right_tag") val bottomRightTag : TagData? = null,
    @Expose
    @SerializedName("bottom_left_image") val bottomLeftImage : ImageData? = null,
    @Expose
    @SerializedName("rating_snippets") val ratingData : List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("top_left_images") val topLeftImages : List<ImageData>? = null,
    @Expose @SerializedName("info_container") val infoContainer : TopContainer? = null,
    @Expose @SerializedName("top_info_container") val topInfoContainer : TopContainer? = null,
    @Expose @SerializedName("overlay_data") val overlayContainer : V2ImageTextSnippetType16OverlayContainerData? = null,
    @Expose
    @SerializedName("payload") override var restaurantPayload : String? = null,
    var subTitleExtraLineCount: Int = Int.MIN_VALUE,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
    override var height : Int = Int.MIN_VALUE,
    var noOfItemsPerScreen: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, HasClickAction,
    HasBgColor,
    MultiTagProvider, BaseSnippetData2, ResCardData, ResCardBorderProvider, ItemHeightProvider,
    SpanLayoutConfigOwner {
    // The JSON key "image1" fills prefixImageData. Because this field is declared in the body
    // rather than the constructor, the data class equals, hashCode, copy and toString ignore it. A
    // copy() of this item therefore drops it back to null.
    @Expose
    @SerializedName("image1")
    var prefixImageData: ImageData? = null

    // The key "container1" maps here. It uses the same TopContainer type as infoContainer and
    // topInfoContainer. Like the other body fields, it is left out of data class equality and
    // copy.
    @Expose
    @SerializedName("container1")
    var topTextContainer: TopContainer? = null

    // The key "bottom_left_tag" is parsed into this field. It is mutable and excluded from data
    // class equality.
    @Expose
    @SerializedName("bottom_left_tag") var bottomLeftTagData : TagData? = null

    // This field has no JSON key and starts at 0 for each new instance. Being in the body, a
    // changed animation state does not make two items unequal.
    override var currentAnimationState: Int = 0

    // Passes this item and the grid's total span count to the shared adjuster. The span width is
    // computed there, not in this class.
    override fun getItemSpan(totalSpanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, totalSpanCount)
    }

    // overrideType is ignored. Every caller gets rightToggleButton, or null when the payload had
    // no "right_toggle_button".
    override fun getToggleButton(overrideType: String?): ToggleButtonData? {
            return rightToggleButton
    }

}
