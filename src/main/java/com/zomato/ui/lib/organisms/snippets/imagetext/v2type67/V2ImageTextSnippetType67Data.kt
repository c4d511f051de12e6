/*
 * Holds a pager-style image-text snippet, with title, subtitle, images, rating snippets and a
 * nested layout item read from JSON, plus state that is set in code: prepared text, width and a
 * ZViewPagerV2Data. The pager-state setters push each new value to that view-pager data when it
 * exists, so it has to be assigned before those updates can reach it. The companion functions
 * build a ZViewPagerV2Data either from one of these snippets or from a plain item list and
 * LayoutData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.PagerItemData
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only fields marked with SerializedName and Expose come from JSON. The items list and the default
 * background and gradient colors have no annotation, so code has to fill them in after parsing.
 */
data class V2ImageTextSnippetType67Data(
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("top_left_images")
    @Expose
    val topLeftImages: List<ImageData>? = null,
    @SerializedName("item")
    @Expose
    val item: SnippetResponseData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("selection_config")
    @Expose
    val selectionConfig: SelectionConfigData? = null,
    override var items: List<UniversalRvData>? = null,
    var defaultBackgroundColorData: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("should_use_base_gallery")
    @Expose
    val shouldUseBaseGalleryImpl: Boolean? = null,
): BaseSnippetData(),
    RvItemHelper,
    BaseViewPagerData,
    BgColorHolder,
    HasRightImage,
    HasTooltipData,
    PagerItemData,
    IdentifiableData
{
    // Receives every pager-state change made through the setters below. While it is null, those
    // changes are stored only in this object.
    var zViewPagerV2Data: ZViewPagerV2Data? = null
    var zTitleTextData: ZTextData? = null
    var zSubtitleTextData: ZTextData? = null
    var availableWidth: Int? = null


    // Forwards the value to zViewPagerV2Data before saving it locally, so the two stay in step
    // once the view-pager data is attached.
    override var isPageVisible: Boolean = false
        set(value) {
            zViewPagerV2Data?.isPageVisible = value
            field = value
        }

    // Starts at 0 but accepts null, and a null value is forwarded unchanged.
    override var pagerScrollState: Int? = 0
        set(value) {
            zViewPagerV2Data?.pagerScrollState = value
            field = value
        }

    var isSelected: Boolean? = null
    // Changes to the current and next positions are mirrored to zViewPagerV2Data in the same way
    // as the visibility and scroll state.
    override var currentPosition: Int = 0
        set(value) {
            zViewPagerV2Data?.currentPosition = value
            field = value
        }
    override var nextPosition: Int = 0
        set(value) {
            zViewPagerV2Data?.nextPosition = value
            field = value
        }

    // Returns true for every instance, which marks this snippet as having impression tracking
    // disabled.
    override fun disableImpressionTracking(): Boolean {
        return true
    }

    companion object {
        /**
         * Mutates the snippet it is given. It reads shouldAutoScroll first, then clears
         * visibleCards on the shared layoutData. Auto-scroll turns on only when the flag is true
         * and there are at least two items, so a true flag with one item gives false. The duration
         * is multiplied by 1000, so 3 becomes 3000, and null stays null.
         */
        fun fromSnippet(t: V2ImageTextSnippetType67Data): ZViewPagerV2Data {
            val shouldAutoScroll = t.item?.layoutData?.shouldAutoScroll ?: false
            // Because this clears the value on the snippet's own layoutData object, any later read
            // of visibleCards from this item also sees null.
            t.item?.layoutData?.visibleCards = null
            return ZViewPagerV2Data(
                t.items ?: emptyList(),
                t.item?.layoutData,
                isCyclic = false,
                cornerRadius = t.cornerRadius,
                enableAutoScroll = shouldAutoScroll && t.items?.size ?: 0 > 1,
                autoScrollDuration = t.item?.layoutData?.autoScrollDuration?.times(1000),
                bgColor = t.bgColor
            ).apply {
                // Sets the background again after construction and copies the snippet's top and
                // bottom radii onto the view-pager data.
                bgColor = t.bgColor
                topRadius = t.topRadius
                bottomRadius = t.bottomRadius
            }
        }

        /**
         * Auto-scroll follows isPagerFormat alone, whatever the number of items. A null
         * showIndicator hides the indicator background. The background and both radii are cleared
         * to null.
         */
        fun fromLayoutData(itemList: List<UniversalRvData>, layoutData: LayoutData, isPagerFormat: Boolean, isCircular: Boolean, cornerRadius: Int?, showIndicator: Boolean?): ZViewPagerV2Data {
            return ZViewPagerV2Data(
                items = itemList,
                layoutData = layoutData,
                cornerRadius = cornerRadius,
                isCyclic = isCircular,
                shouldShowBottomDotsIndicatorBg = showIndicator == true,
                enableAutoScroll = isPagerFormat,
                autoScrollDuration = layoutData.autoScrollDuration?.times(1000),
                bgColor = null,
            ).apply {
                bgColor = null
                topRadius = null
                bottomRadius = null
            }
        }
    }
}
