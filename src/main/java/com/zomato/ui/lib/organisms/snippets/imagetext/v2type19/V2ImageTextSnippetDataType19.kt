/*
 * Holds the data for one image-and-text snippet in a recycler list. Gson fills the annotated
 * fields from the JSON keys named in @SerializedName, while the trailing plain vars are layout
 * settings that client code sets after parsing. The class plugs into the list through its
 * interfaces, and getItemSpan reads the mutable spanLayoutConfig to decide how many grid columns
 * the item spans.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R
import java.io.Serializable

data class V2ImageTextSnippetDataType19(
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("vertical_titles") val verticalTitles: List<TextData>? = null,
    @Expose @SerializedName("animation_config") val animationConfigData: ContainerAnimationConfig? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"]) val removeElevation: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("should_hide_border") val removeBorder: Boolean? = null,
    @Expose @SerializedName("remove_corner_radius") val removeCornerRadius: Boolean? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("overlay_container") val overlayContainerData: OverlayContainerData? = null,
    @Expose @SerializedName("top_tag_container") val topTagContainerData: TopTagContainer? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        0, 0, 0, 0, R.dimen.sushi_spacing_micro
    ),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var maxWidthTopTagContainer: Int? = null
) : InteractiveBaseSnippetData(),
    HasClickAction,
    HasBgColor,
    IdentifiableData,
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    HasPayload,
    TextDataProvider,
    SpanLayoutConfigOwner,
    SelectableData {

    // Passes this item and the grid's span count to the shared SpanCountAdjuster. The span is
    // worked out again on every call, so it always reflects whatever spanLayoutConfig holds at
    // that moment.
    override fun getItemSpan(spanCount: Int) = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, spanCount)

    // Holds the overlay images as a mutable, nullable list that defaults to null. It extends
    // BaseTrackingData and implements ActionData, so it carries the tracking fields of that base
    // class.
    data class OverlayContainerData(
        @Expose @SerializedName("images") var images: List<ImageData>? = null,
    ) : BaseTrackingData(), ActionData

    // Pairs a background image with a title for the top tag, and both may be null. It is
    // Serializable, like the outer data. Its width limit is kept separately, in the outer
    // maxWidthTopTagContainer.
    data class TopTagContainer(
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable
}
