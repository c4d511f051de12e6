/*
 * Holds the parsed data of one filter pill and plugs it into the shared filter, list-item, tooltip
 * and background-colour interfaces, so most fields override interface members. Only the keyed
 * fields carry @Expose and @SerializedName. The others (secondary actions, span config, section
 * id, shimmer, last-row flag, select-all and selection flags, tag) lack those annotations and have
 * defaults. isApplied, isDisabled, bgColor, spanLayoutConfig, shouldInvisible and showShimmer are
 * var, so the same instance can be updated after parsing, for example when the pill is applied or
 * greyed out. Being open, the class lets other pill types reuse this field set. Its only behaviour
 * is the span lookup at the end.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Gson model for the filter pill type 5: image, title, subtitle and a cross icon on a rounded pill
 * coloured by its applied state, as the other filter items; defaultTextMaxLines caps the title and
 * subtitle when their own text data gives no line count.
 */
open class FilterDataType5(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("cross_icon") override val crossIcon: IconData? = null,
    @Expose @SerializedName("elevation") override val elevation: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("post_key") override val postKey: String? = null,
    @Expose @SerializedName("is_applied") override var isApplied: Boolean? = null,
    @Expose @SerializedName("is_disabled") override var isDisabled: Boolean? = null,
    @Expose @SerializedName("color_config") override val colorConfig: FilterItemColorConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") override val cornerRadius: Int? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null,
    override var isLastRowItem: Boolean = false,
    @Expose @SerializedName("default_text_max_lines") var defaultTextMaxLines: Int? = null,
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
    val shouldShowSelectAll: Boolean? = null,
    val shouldConstructSelectionData: Boolean? = null,
    val tagData: TagData? = null,
    override var shouldRemoveStateListAnimator: Boolean = false
) : InteractiveBaseSnippetData(),
    BaseFilterItem,
    RvItemHelper,
    HasTooltipData,
    HasBgColor {
    // The number of grid columns this pill takes is not computed here. It comes from
    // SpanLayoutConfigOwner.SpanCountAdjuster, which gets this item and the asked position. The
    // class itself keeps no span arithmetic; what it adds is the mutable spanLayoutConfig it
    // exposes to callers.
    override fun getItemSpan(position: Int): Int =
        SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
}
