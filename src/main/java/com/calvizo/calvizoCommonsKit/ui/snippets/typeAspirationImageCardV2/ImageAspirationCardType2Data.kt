/*
 * Holds the Gson-mapped fields of an aspiration image card snippet, and sets up its grid span
 * layout through transformToCuratedData before rendering. Serialized names map JSON keys onto the
 * constructor properties. spanLayoutConfig has no serialized name and is filled in by the
 * transform.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * visibleCards, sectionCount and spanLayoutConfig are var, so they can change after parsing.
 * sectionCount defaults to 1, and cornerRadius is in dp.
 */
class ImageAspirationCardType2Data(
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,
    @Expose
    @SerializedName("media_container")
    val mediaContainer: HorizontalMediaTextContainerData? = null,
    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,
    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, CuratedDataTransformer {

    /**
     * The qualified super call picks the SpanLayoutConfigOwner implementation over those of the
     * other supertypes.
     */
    override fun getItemSpan(maxSpanCount: Int): Int = super<SpanLayoutConfigOwner>.getItemSpan(maxSpanCount)

    /**
     * Returns null for any other item type, and mutates and returns the same instance.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val originalData = data as? ImageAspirationCardType2Data ?: return null
        // Counts of zero or below fall back to 1, so a section_count of 0 or -2 builds a
        // one-section config with layoutType.
        val sectionCount = originalData.sectionCount.takeIf { it > 0 } ?: 1
        originalData.spanLayoutConfig = SpanLayoutConfig.create(sectionCount, originalData.layoutType)
        return originalData
    }
}
