/*
 * Models one group-image snippet that Gson fills from JSON using the serialized names on its
 * fields. It carries a title, a background media, one grouped item with images, colour, corner
 * radius and click actions. The curated-data step runs before display and derives the span layout
 * from the section count and layout type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * Each field except spanLayoutConfig has a serialized name, so spanLayoutConfig is never read from
 * JSON and stays null until transformToCuratedData sets it. Only visibleCards has no default and
 * must be passed.
 */
data class GroupImageV2SnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @Expose
    @SerializedName("grouped_item")
    val groupedItem: GroupImageSnippetData.ShuffleGroupedItemData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float?,
    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,
    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasBgColorHex,
    ActionDataHolder,
    SpanLayoutConfigOwner,
    CuratedDataTransformer {

    /**
     * Always rebuilds spanLayoutConfig on this instance, whatever type data has.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Returns the given data unchanged when it is this snippet type and null otherwise, so
        // another type drops out of the curated result.
        val transformedData = if (data is GroupImageV2SnippetData) data else null
        // Zero or a negative section count falls back to one column group, so a count of 0 or -2
        // gives create(1, layoutType) while 3 gives create(3, layoutType).
        spanLayoutConfig = SpanLayoutConfig.create(
            (sectionCount.takeIf { it > 0 }) ?: 1,
            layoutType
        )
        return transformedData
    }
}
