/*
 * Models one filter item that Gson fills from JSON keys such as title, is_applied and
 * color_config, and that fits the snippet, filter, tooltip and background-colour contracts through
 * overridden properties. Its grid span comes from a shared adjuster, not from its own arithmetic.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every constructor parameter has a default, so a partial JSON object or a bare call leaves unset
 * fields null, except isLastRowItem and shouldRemoveStateListAnimator, which default to false.
 * Properties such as isApplied and bgColor are var so they can change after parsing. A data class
 * builds equals and hashCode from its constructor properties, so changing one changes equality and
 * the hash. Do not change an instance while it is a key in a hash-based collection.
 */
data class FilterDataType3(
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
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var shouldInvisible: Boolean? = null,
    override val sectionId: String? = null,
    override var showShimmer: Boolean? = null,
    override var isLastRowItem: Boolean = false,
    val shouldShowSelectAll: Boolean? = null,
    val shouldConstructSelectionData: Boolean? = null,
    val tagData: TagData? = null,
    override var shouldRemoveStateListAnimator: Boolean = false
) : InteractiveBaseSnippetData(),
    BaseFilterItem,
    RvItemHelper,
    HasTooltipData,
    HasBgColor {
    // Passes this item and the position unchanged to SpanLayoutConfigOwner.SpanCountAdjuster and
    // returns its result as the span count.
    override fun getItemSpan(position: Int): Int =
        SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
}
