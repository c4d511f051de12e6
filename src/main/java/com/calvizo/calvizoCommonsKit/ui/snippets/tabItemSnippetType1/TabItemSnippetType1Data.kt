/*
 * Holds a tab item snippet parsed by Gson, with separate payloads for its selected and unselected
 * looks, click and secondary actions, and span settings. The span layout config is worked out
 * once, when the object is built, from sectionCount and layoutType. transformToCuratedData then
 * changes the object in place: it drops any tag, on either state or on either end state, whose id
 * appears in the list read under REMOVED_TAG_IDS.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * spanLayoutConfig is set only when the object is built, so changing sectionCount or layoutType
 * later does not rebuild it; isSelected and setBgColor have no serialized name and stay at their
 * defaults after parsing.
 */
data class TabItemSnippetType1Data(
    @Expose
    @SerializedName("selected_state_data")
    val selectedStateData: TabItemData? = null,

    @Expose
    @SerializedName("unselected_state_data")
    val unselectedStateData: TabItemData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,

    @Expose
    @SerializedName("animation_type")
    val clickAnimation: AnimationType? = null,

    override var isSelected: Boolean? = false,

    var setBgColor: Boolean? = null,

    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 0,

    @Expose
    @SerializedName("padding")
    val padding: String? = null,

    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("updated_click_actions")
    val updatedClickActions: List<ActionItemData>? = null
) : BaseSnippetData(),
    ITabItemData,
    SpanLayoutConfigOwner,
    SecondaryActionsProvider,
    CuratedDataTransformer {

    // Only built when a non-zero section count is given
    override var spanLayoutConfig: SpanLayoutConfig? = sectionCount
        .takeIf { it != 0 }
        ?.let { SpanLayoutConfig.create(it, layoutType) }

    /**
     * When data is null the apply block is skipped, no tags are cleared and null is returned;
     * otherwise the same data reference comes back after the clearing.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? =
        data?.apply {
            // Both states are cleared, so the tab looks the same whichever state is showing.
            clearRemovedTags(selectedStateData)
            clearRemovedTags(unselectedStateData)
        }

    companion object {

        /**
         * Key passed to getCalvizoValue to fetch the list of tag ids to remove.
         */
        const val REMOVED_TAG_IDS = "removed_tag_ids"

        /**
         * The state's own tag and its end state's tag are checked separately, so either can be
         * dropped alone; a null state or end state is skipped by the safe calls.
         */
        private fun clearRemovedTags(data: TabItemData?) {
            // For example, with removed ids ["a","b"], a tag with id "a" is set to null and a tag
            // with id "c" is kept.
            if (isRemovedTag(data?.tag)) data?.tag = null
            if (isRemovedTag(data?.endState?.tag)) data?.endState?.tag = null
        }

        /**
         * A tag that is null or has a null id is never treated as removed.
         */
        private fun isRemovedTag(data: TagData?): Boolean =
            data?.id?.let {
                // A null list from getCalvizoValue yields null here, so the elvis below treats a
                // missing removed-ids list as "not removed" and keeps every tag.
                getCalvizoValue<List<String>>(REMOVED_TAG_IDS)?.contains(it)
            } ?: false
    }

    /**
     * Tag is a var so clearRemovedTags can null it in place; Serializable lets it travel with the
     * snippet.
     */
    data class TabItemData(
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("tag")
        var tag: TagData? = null,

        @Expose
        @SerializedName("end_state")
        val endState: EndStateData? = null,
    ) : Serializable

    /**
     * Its tag is a var for the same reason, so removed-tag clearing also reaches the end state.
     */
    data class EndStateData(
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,

        @Expose
        @SerializedName("tag")
        var tag: TagData? = null
    ) : Serializable
}
