/*
 * Gson-mapped data for an ordered-list snippet: a title, a subtitle, list items, a label-style
 * flag, a call to action, padding and background settings. When only the older
 * "ordered_list_items" list of TextData is sent, transformToCuratedData builds the newer
 * OrderedListElement list from it. Each item's prefix icon is moved out of its text into the
 * element.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * details holds the older text list and items the newer element list; items is a var so the
 * transform can fill it.
 */
data class OrderedListData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("ordered_list_items")
    @Expose
    val details: List<TextData>? = null,
    @SerializedName("ordered_list_items_v2")
    @Expose
    var items: List<OrderedListElement>? = null,
    @SerializedName("is_label_numeric")
    @Expose
    val isLabelNumeric: Boolean? = null,
    @SerializedName("cta")
    @Expose
    val cta: Cta? = null,
    @SerializedName("padding")
    @Expose
    var padding: String? = null,
    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,
    @SerializedName("bg_overlay_data")
    @Expose
    val bgOverlayData: BackgroundOverlayData? = null
) : BaseSnippetData(), UniversalRvData, HasBgColorHex, CuratedDataTransformer {

    /**
     * One list row: an optional leading icon, markdown content and trailing media text.
     */
    data class OrderedListElement(
        @SerializedName("prefix_icon")
        @Expose
        val prefixIcon: IconData? = null,
        @SerializedName("content")
        @Expose
        val content: MarkdownTextData? = null,
        @SerializedName("suffix_media_text")
        @Expose
        val suffixMediaText: HorizontalMediaTextData? = null
    ): Serializable

    data class Cta(
        @SerializedName("text")
        @Expose
        val ctaText: TextData? = null,
        @SerializedName("action")
        @Expose
        val action: ActionItemData? = null
    ): Serializable

    /**
     * Acts on the argument rather than on this, and changes it in place. It returns null when data
     * is not an OrderedListData.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val orderedListData = data as? OrderedListData
        // Existing items are kept. Only when items is null are they built from details, and if
        // both are null, items stays null. For example, two details entries give two elements.
        orderedListData?.items = orderedListData?.items ?: orderedListData
            ?.details
            ?.map {
                val icon = it.prefixIcon
                // Work on a copy so the source item keeps its prefix icon
                val text = CommonUtils.deepCopy(it, TextData::class.java)?.apply {
                    // The icon already sits in the element's prefixIcon, so the copied text is
                    // left without it.
                    prefixIcon = null
                }
                OrderedListElement(icon, MarkdownTextData(textData = text))
            }
        return orderedListData
    }
}
