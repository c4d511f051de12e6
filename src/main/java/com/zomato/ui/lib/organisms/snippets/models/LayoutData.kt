/*
 * Holds the layout settings for one snippet section, read from JSON by Gson: each property is
 * bound to a snake_case key and marked @Expose, so it is kept even when Gson skips fields without
 * that annotation. Instances are built by Gson or copied through the secondary constructor, and a
 * few var flags can be changed after parsing. Equality, hashing and the string form are written
 * out by hand and cover all 33 properties in declaration order, so any new property must be added
 * to all three to keep them consistent.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.utils.rv.data.AdjacentCardConfig
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SectionDimension
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON simply stays
 * null. Only shouldAutoScroll, isExpanded, isCollapsible, visibleCards and scrollToPosition are
 * var, and they can change after parsing. The key "max_horizontal_scroll_speed" fills
 * maxScrollOffset, and id is read from either "identifier" or "id", which is how this class meets
 * the id of IdentifiableData.
 */
data class LayoutData(
    @SerializedName("snippet_type")
    @Expose
    val snippetType: String? = null,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("max_items")
    @Expose
    val maxItems: Int? = null,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,
    @SerializedName("should_auto_scroll")
    @Expose
    var shouldAutoScroll: Boolean? = null,
    @SerializedName("should_show_cross")
    @Expose
    val shouldShowCross: Boolean? = null,
    @SerializedName("collapsed_count")
    @Expose
    val collapsedCount: Int? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("is_collapsible")
    @Expose
    var isCollapsible: Boolean? = null,
    @SerializedName("visible_cards")
    @Expose
    var visibleCards: Float? = null,
    @SerializedName("horizontal_scroll_speed_ratio")
    @Expose
    val horizontalScrollSpeedRatio: Float? = null,
    @SerializedName("max_horizontal_scroll_speed")
    @Expose
    val maxScrollOffset: Int? = null,
    @SerializedName("paging_config")
    @Expose
    val pagingConfig: PagingConfig? = null,
    @SerializedName("initial_auto_scroll_delay")
    @Expose
    val initialAutoScrollDelay: Double? = null,
    @SerializedName("scroll_duration")
    @Expose
    val autoScrollDuration: Double? = null,
    @SerializedName("scroll_to_position")
    @Expose
    var scrollToPosition: Int? = null,
    @SerializedName("scroll_alignment")
    @Expose
    val scrollAlignment: String? = null,
    @SerializedName(value = "identifier", alternate = ["id"])
    @Expose
    override val id: String? = null,
    @SerializedName("should_animate")
    @Expose
    val shouldAnimate: Boolean? = null,
    @Expose
    @SerializedName("sections")
    val sectionsData: List<SectionsData>? = null,
    @Expose
    @SerializedName("section_dimension")
    val sectionDimension: SectionDimension? = null,
    @Expose
    @SerializedName("should_snap_items")
    val shouldSnapItems: Boolean? = null,
    @Expose
    @SerializedName("is_cyclic")
    val isCyclic: Boolean? = null,
    @Expose
    @SerializedName("magnifying_factor")
    val magnifyingFactor: Float? = null,
    @Expose
    @SerializedName("adjacent_card_config")
    val adjacentCardConfig: AdjacentCardConfig? = null,
    @Expose
    @SerializedName("metadata")
    val metadata: MetaData? = null,
    @Expose
    @SerializedName("update_section_count_with_visible_cards")
    val updateSectionCountWithVisibleCards: Boolean? = null,
    @Expose
    @SerializedName("update_custom_section_count")
    val updateCustomSectionCount: Boolean? = null,
    @Expose
    @SerializedName("should_show_shadow")
    val shouldShowShadow: Boolean? = null,
    @Expose
    @SerializedName("snap_type")
    val snapType: String? = null,
    @SerializedName("duration_list")
    @Expose
    val autoScrollDurationList: List<Long>? = null,
    @SerializedName("animation_config")
    @Expose
    val animationConfig: AnimationConfig? = null,
    @SerializedName("tracking_config")
    @Expose
    val trackingConfig: TrackingConfig? = null,
) : Serializable,
    IdentifiableData {
    // Makes a new instance from an existing one, carrying over the first twenty properties, up to
    // sectionsData, plus animationConfig. The other twelve, from sectionDimension through
    // trackingConfig except animationConfig, fall back to null. A copy of a parsed object whose
    // metadata or trackingConfig is set therefore does not equal its source. Object and list
    // values such as pagingConfig and sectionsData are passed by reference, so source and copy
    // share them.
    constructor(layoutData: LayoutData) : this(
        snippetType = layoutData.snippetType,
        layoutType = layoutData.layoutType,
        maxItems = layoutData.maxItems,
        sectionCount = layoutData.sectionCount,
        shouldAutoScroll = layoutData.shouldAutoScroll,
        shouldShowCross = layoutData.shouldShowCross,
        collapsedCount = layoutData.collapsedCount,
        isExpanded = layoutData.isExpanded,
        isCollapsible = layoutData.isCollapsible,
        visibleCards = layoutData.visibleCards,
        horizontalScrollSpeedRatio = layoutData.horizontalScrollSpeedRatio,
        maxScrollOffset = layoutData.maxScrollOffset,
        pagingConfig = layoutData.pagingConfig,
        initialAutoScrollDelay = layoutData.initialAutoScrollDelay,
        autoScrollDuration = layoutData.autoScrollDuration,
        scrollToPosition = layoutData.scrollToPosition,
        scrollAlignment = layoutData.scrollAlignment,
        id = layoutData.id,
        shouldAnimate = layoutData.shouldAnimate,
        sectionsData = layoutData.sectionsData,
        animationConfig = layoutData.animationConfig,
    )

    // Two instances are equal only when every one of the 33 properties matches, each compared with
    // the equals of its own type, so nested configs and lists must have value equality for this to
    // hold.
    override fun equals(other: Any?): Boolean {
        // The same reference returns at once and skips all the field comparisons.
        if (this === other) return true
        // Only another LayoutData can match, and since a data class is final, no subclass can take
        // part.
        if (other !is LayoutData) return false

        // Comparison stops at the first property that differs, so cheap scalars are checked before
        // the nested objects and lists further down.
        if (snippetType != other.snippetType) return false
        if (layoutType != other.layoutType) return false
        if (maxItems != other.maxItems) return false
        if (sectionCount != other.sectionCount) return false
        if (shouldAutoScroll != other.shouldAutoScroll) return false
        if (shouldShowCross != other.shouldShowCross) return false
        if (collapsedCount != other.collapsedCount) return false
        if (isExpanded != other.isExpanded) return false
        if (isCollapsible != other.isCollapsible) return false
        if (visibleCards != other.visibleCards) return false
        if (horizontalScrollSpeedRatio != other.horizontalScrollSpeedRatio) return false
        if (maxScrollOffset != other.maxScrollOffset) return false
        if (pagingConfig != other.pagingConfig) return false
        if (initialAutoScrollDelay != other.initialAutoScrollDelay) return false
        if (autoScrollDuration != other.autoScrollDuration) return false
        if (scrollToPosition != other.scrollToPosition) return false
        if (scrollAlignment != other.scrollAlignment) return false
        // id is checked like any other field, so two instances with the same id but a different
        // expanded state or scroll position are not equal.
        if (id != other.id) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (sectionsData != other.sectionsData) return false
        // These twelve properties are compared even though the copy constructor does not carry
        // most of them, which is why a copy and its source can differ here.
        if (sectionDimension != other.sectionDimension) return false
        if (shouldSnapItems != other.shouldSnapItems) return false
        if (isCyclic != other.isCyclic) return false
        if (magnifyingFactor != other.magnifyingFactor) return false
        if (adjacentCardConfig != other.adjacentCardConfig) return false
        if (metadata != other.metadata) return false
        if (updateSectionCountWithVisibleCards != other.updateSectionCountWithVisibleCards) return false
        if (updateCustomSectionCount != other.updateCustomSectionCount) return false
        if (shouldShowShadow != other.shouldShowShadow) return false
        if (snapType != other.snapType) return false
        if (autoScrollDurationList != other.autoScrollDurationList) return false
        if (animationConfig != other.animationConfig) return false
        if (trackingConfig != other.trackingConfig) return false

        // Reaching this point means all 33 comparisons matched.
        return true
    }

    // Combines the hashes of the same 33 properties that equals compares, in the same order, so
    // equal instances always give equal hashes. Because five properties are var, the hash changes
    // whenever one of them is changed.
    override fun hashCode(): Int {
        // A null property adds 0, so an instance with every property null hashes to 0.
        var result = snippetType?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next hash. For example, if
        // only animationConfig (hash A) and trackingConfig (hash T) are set, every earlier step
        // keeps the result at 0 and the result is 31*A+T.
        result = 31 * result + (layoutType?.hashCode() ?: 0)
        result = 31 * result + (maxItems?.hashCode() ?: 0)
        result = 31 * result + (sectionCount?.hashCode() ?: 0)
        result = 31 * result + (shouldAutoScroll?.hashCode() ?: 0)
        result = 31 * result + (shouldShowCross?.hashCode() ?: 0)
        result = 31 * result + (collapsedCount?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (isCollapsible?.hashCode() ?: 0)
        result = 31 * result + (visibleCards?.hashCode() ?: 0)
        result = 31 * result + (horizontalScrollSpeedRatio?.hashCode() ?: 0)
        result = 31 * result + (maxScrollOffset?.hashCode() ?: 0)
        result = 31 * result + (pagingConfig?.hashCode() ?: 0)
        result = 31 * result + (initialAutoScrollDelay?.hashCode() ?: 0)
        result = 31 * result + (autoScrollDuration?.hashCode() ?: 0)
        result = 31 * result + (scrollToPosition?.hashCode() ?: 0)
        result = 31 * result + (scrollAlignment?.hashCode() ?: 0)
        // id adds to the hash like any other field, so instances that share an id but differ
        // elsewhere usually land in different buckets.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + (sectionsData?.hashCode() ?: 0)
        result = 31 * result + (sectionDimension?.hashCode() ?: 0)
        result = 31 * result + (shouldSnapItems?.hashCode() ?: 0)
        result = 31 * result + (isCyclic?.hashCode() ?: 0)
        result = 31 * result + (magnifyingFactor?.hashCode() ?: 0)
        result = 31 * result + (adjacentCardConfig?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (updateSectionCountWithVisibleCards?.hashCode() ?: 0)
        result = 31 * result + (updateCustomSectionCount?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShadow?.hashCode() ?: 0)
        result = 31 * result + (snapType?.hashCode() ?: 0)
        result = 31 * result + (autoScrollDurationList?.hashCode() ?: 0)
        result = 31 * result + (animationConfig?.hashCode() ?: 0)
        result = 31 * result + (trackingConfig?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, so the result can be negative, and that is a normal,
        // valid hash.
        return result
    }

    // Prints all 33 properties as name=value in declaration order. Nested objects appear through
    // their own toString, and null values print as "null".
    override fun toString(): String {
        // The text is split over several string literals joined with plus signs only to keep the
        // lines short, and the result is one single-line string.
        return "LayoutData(snippetType=$snippetType, layoutType=$layoutType, maxItems=$maxItems, sectionCount=$sectionCount, " +
            "shouldAutoScroll=$shouldAutoScroll, shouldShowCross=$shouldShowCross, collapsedCount=$collapsedCount, " +
            "isExpanded=$isExpanded, isCollapsible=$isCollapsible, visibleCards=$visibleCards, " +
            "horizontalScrollSpeedRatio=$horizontalScrollSpeedRatio, maxScrollOffset=$maxScrollOffset, " +
            "pagingConfig=$pagingConfig, initialAutoScrollDelay=$initialAutoScrollDelay, autoScrollDuration=$autoScrollDuration, " +
            "scrollToPosition=$scrollToPosition, scrollAlignment=$scrollAlignment, id=$id, shouldAnimate=$shouldAnimate, " +
            "sectionsData=$sectionsData, sectionDimension=$sectionDimension, shouldSnapItems=$shouldSnapItems, " +
            "isCyclic=$isCyclic, magnifyingFactor=$magnifyingFactor, adjacentCardConfig=$adjacentCardConfig, " +
            "metadata=$metadata, updateSectionCountWithVisibleCards=$updateSectionCountWithVisibleCards, " +
            "updateCustomSectionCount=$updateCustomSectionCount, shouldShowShadow=$shouldShowShadow, snapType=$snapType, " +
            "autoScrollDurationList=$autoScrollDurationList, animationConfig=$animationConfig, trackingConfig=$trackingConfig)"
    }
}
