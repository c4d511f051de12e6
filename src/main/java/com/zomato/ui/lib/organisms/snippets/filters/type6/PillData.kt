/*
 * Gson model for a single filter pill that implements BaseFilterItem and extends BaseTrackingData.
 * Properties annotated with @SerializedName and @Expose map to the snake_case JSON keys shown
 * beside them. The last six properties, from secondaryClickActions to isLastRowItem, carry no Gson
 * annotations. Every property defaults to null, so a pill can be built with no arguments.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable vars such as isApplied and showShimmer. Changing one of them after the pill has been put
 * into a hash-based collection therefore changes its hash.
 */
data class PillData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("prefix_image")
    @Expose
    val prefixImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("cross_icon")
    @Expose
    override val crossIcon: IconData? = null,

    @SerializedName("elevation")
    @Expose
    override val elevation: Float? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("post_key")
    @Expose
    override val postKey: String? = null,

    @SerializedName("is_applied")
    @Expose
    override var isApplied: Boolean? = null,

    @SerializedName("is_disabled")
    @Expose
    override var isDisabled: Boolean? = null,

    @SerializedName("color_config")
    @Expose
    override val colorConfig: FilterItemColorConfig? = null,

    @SerializedName("corner_radius")
    @Expose
    override val cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var shouldInvisible: Boolean? = null,

    override val sectionId: String? = null,

    override var showShimmer: Boolean? = null,

    var isLastRowItem: Boolean? = null

) : BaseTrackingData(), BaseFilterItem {
    /**
     * Delegates to SpanLayoutConfigOwner.SpanCountAdjuster with this pill and the adapter
     * position, and returns its result unchanged.
     */
    override fun getItemSpan(position: Int): Int =
        SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
}
