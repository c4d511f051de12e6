/*
 * Holds the content of an image-and-text row snippet, parsed by Gson from the serialized keys, and
 * sets list rendering flags during curation. The tooltip chevron position is written through
 * ChevronTooltipHolder into chevronOffset. transformToCuratedData sets the inherited animator and
 * decoration flags from the click action and tooltip state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.ChevronTooltipHolder
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.TooltipV2ActionData
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BImageTextSnippetType6Data(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitleData2: TextData? = null,
    @SerializedName("subtitle2_click_actions") @Expose val subTitle2ClickActions: List<ActionItemData>? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconDataV2? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconDataV2? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @set:JvmName("assignChevronOffset") var chevronOffset: Float = 0.5f,
    @get:JvmName("isShowToolTip") @SerializedName("show_tooltip") @Expose val showToolTip: Boolean = false,
    /** Icon at the row's far edge, after [rightIcon] (the address option rows put a chevron here). */
    @SerializedName("right_icon_edge") @Expose val rightIconEdge: IconDataV2? = null,
    /** Tooltip that a tap on the info icon shows or hides. */
    @SerializedName("tooltip_data") @Expose val tooltipData: TooltipV2ActionData? = null,
    /** Radius of the snippet's top right corner, in pixels. */
    @SerializedName("top_right_corner_radius") @Expose val topRightCornerRadius: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex, ChevronTooltipHolder {
    /** The tooltip chevron's horizontal offset, as a fraction of the snippet's width. */
    override fun setChevronOffset(width: Float) {
        // Stores the value unchanged, with no clamping to the 0..1 range.
        chevronOffset = width
    }

    override fun getShowToolTip(): Boolean = showToolTip

    // Passes through only an instance of this class; any other type, or null, yields null.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val updatedData: BImageTextSnippetType6Data? =
            if (data is BImageTextSnippetType6Data) data else null
        // The flags are set on this instance, while the check reads the passed object. For a
        // non-matching input, updatedData is null, so this flag becomes true.
        shouldRemoveStateListAnimator = updatedData?.clickAction == null
        // A shown tooltip turns off both decorations: showToolTip = true makes both flags false.
        shouldUseDecoration = !showToolTip
        shouldUseBorderDecoration = !showToolTip
        return updatedData
    }
}
