/*
 * Abstract base for snippet data models. Gson maps the @Expose fields from their snake_case keys.
 * The fields with no annotations hold layout and position state: visible cards, row and grid
 * placement, shimmer, item spacing, rank, height and position. It overrides the properties of many
 * holder interfaces as constructor vars, so code handling spacing, borders, corner radius,
 * highlight, offsets, tracking or identification can read any subclass through those interfaces
 * without knowing its concrete type. It is Serializable and extends BaseTrackingData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BasicApiResponseData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.SecondaryClickActionHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.data.interfaces.TrackingDataHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemovableOffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.ShimmerStateHolder
import java.io.Serializable

/**
 * Every constructor parameter has a default, so a subclass may pass none of them. Nullable flags
 * such as shouldAddOffset or shouldUseDecoration stay null when unset, which is distinct from an
 * explicit false. snippetHeight defaults to Int.MIN_VALUE as a not-yet-measured marker.
 */
abstract class BaseSnippetData(
    @Expose @SerializedName("secondary_click_action") override var secondaryClickAction: ActionItemData? = null,

    @Expose @SerializedName("accessibility_info") override var contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("apis") var apis: List<BasicApiResponseData>? = null,
    @Expose @SerializedName("blocker_id") var blockerId: String? = null,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    override var visibleCards: Float? = null,
    override var isFirstRowItem: Boolean = false,
    override var isLastRowItem: Boolean = false,
    override var isGridItem: Boolean = false,
    override var sectionCount: Int = 0,
    override var totalGridItems: Int = 0,
    override var gridItemPosition: Int = 0,
    override var startShimmer: Boolean? = null,
    @Expose @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,
    @Expose @SerializedName("highlight")
    override var highlightData: SnippetHighlightData? = null,
    @Expose @SerializedName("border_data")
    override var border: Border? = null,
    @Expose @SerializedName("should_remove_offset")
    override var shouldRemoveOffset: Boolean? = null,
    @Expose @SerializedName("should_add_offset")
    override var shouldAddOffset: Boolean? = null,
    @Expose @SerializedName("should_use_decoration")
    override var shouldUseDecoration: Boolean? = null,
    override var itemSpacing: ItemSpacing? = null,
    @Expose @SerializedName("should_use_border_decoration")
    override var shouldUseBorderDecoration: Boolean? = null,
    override var rankValue: Int? = null,
    override var snippetHeight: Int = Int.MIN_VALUE
) : Serializable, SecondaryClickActionHolder, ContentDescribable, SnippetHeightProvider, SpacingItem, PositionHolder,
    GridItem, IdentificationDataHolder, TrackingDataHolder, CornerRadiusHolder, HighlightDataHolder, BorderDataHolder,
    RemovableOffsetHolder, OffsetHolder, DecorationSettings, SnippetMetaDataProvider, ShimmerStateHolder, ItemSpacingHolder,
    BaseTrackingData() {
    // position is declared in the body rather than the constructor, so it cannot be passed at
    // construction. Like snippetHeight, it starts at Int.MIN_VALUE, a sentinel distinct from any
    // valid index.
    override var position: Int = Int.MIN_VALUE
}
