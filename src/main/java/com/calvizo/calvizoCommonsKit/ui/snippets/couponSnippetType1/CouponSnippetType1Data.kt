/*
 * Describes one coupon snippet as a Gson-mapped model whose fields are read under their JSON keys,
 * and supplies its grid width to the list. transformToCuratedData takes a list item and, when it
 * is of this type, builds its mutable spanLayoutConfig from sectionCount and layoutType.
 * getItemSpan passes the whole object, config included, to SpanLayoutConfigOwner.SpanCountAdjuster
 * together with the list's maximum span count.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * sectionCount defaults to 1, so a payload without section_count still gets a config when
 * transformed.
 */
data class CouponSnippetType1Data(
    @Expose
    @SerializedName("media")
   val media : Media? = null,
    @Expose
    @SerializedName("title")
    val title : TextData? = null,
    @Expose
    @SerializedName("subtitle")
   val subtitle : TextData? = null,
   @Expose
   @SerializedName("bottom_text")
   val bottomText: TextData? = null,

    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,

    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,

    @Expose
    @SerializedName("separator_bg_color_hex")
    val separatorBgColorHex: String? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null

): BaseSnippetData(), UniversalRvData, AccessibleItem, SecondaryActionsProvider,
    SpanLayoutConfigOwner, CuratedDataTransformer {

    override fun getItemSpan(maxSpanCount: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, maxSpanCount)
    }

    /**
     * Works on the argument rather than on this. A null item or one of another type yields null;
     * otherwise the same object comes back with its config replaced. For example, sectionCount 3
     * gives create(3, layoutType), while 0 or a negative count stores null and drops any earlier
     * config.
     */
    override fun transformToCuratedData(data: UniversalRvData?) : CouponSnippetType1Data? {
        val rvData = data as? CouponSnippetType1Data
        rvData?.let { nullNonNull ->
            val effectiveSectionCount = nullNonNull.sectionCount
            val config = if (effectiveSectionCount > 0) {
                SpanLayoutConfig.Companion.create(effectiveSectionCount, nullNonNull.layoutType)
            } else null
            nullNonNull.spanLayoutConfig = config
        }
        return rvData
    }
}
