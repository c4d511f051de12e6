/*
 * Holds the card's JSON-mapped content and click action, along with the layout fields used by
 * recycler grids. transformToCuratedData builds the span layout from sectionCount and layoutType
 * and marks the item to drop its state list animator.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * visibleCards, secondaryClickActions and spanLayoutConfig have no defaults, so every constructor
 * call must pass them.
 */
class BIconTextCardSnippetData(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("section_count")
    @Expose
    override var sectionCount: Int = 1,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("right_separator")
    @Expose
    val rightSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("visible_cards")
    @Expose
    override var visibleCards: Float?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, CuratedDataTransformer {

    /**
     * The method works on the argument, not on this. It returns null for any other type and
     * otherwise changes the object in place and returns the same instance. For example, with the
     * default sectionCount of 1 and a null layoutType, the result is SpanLayoutConfig.create(1,
     * null).
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val data = (data as? BIconTextCardSnippetData) ?: return null
        data.spanLayoutConfig = SpanLayoutConfig.create(data.sectionCount, data.layoutType)
        data.shouldRemoveStateListAnimator = true
        return data
    }

}
