/*
 * Holds the settings for one horizontally scrolling list row: its child items, background,
 * decoration, layout manager choice, paging, load-more state, accessibility and tracking flags. A
 * single class implements many holder interfaces, so other code can read just the part it needs,
 * such as spacing, corner radius, height or highlight. The four spacing getters compute nothing
 * locally and hand the whole instance to a shared calculator. The copy method builds a new
 * instance around a new item list while carrying over part of the current configuration.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import android.view.View
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemovableOffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.ShouldUseDecorationHolder

/**
 * Each constructor value has a default except horizontalListItems, so callers can name only what
 * they set. A new scrollData is created for each instance unless one is passed in. height and
 * position start at Int.MIN_VALUE rather than zero, so an assigned zero stays distinct from the
 * starting value.
 */
open class HorizontalRvData(
    open override var horizontalListItems: List<UniversalRvData>?,
    open override var bgColor: ColorData? = null,
    open var listType: String? = null,
    var snippetBackgroundConfigData: SnippetBackgroundConfigData? = null,
    var bgGradient: GradientColorData? = null,
    var snapHelperObject: SnapHelper? = null,
    var isDecorationAdded: Boolean? = true,
    var internalSpacingDecoration: SpacingItemDecoration? = null,
    var shouldAddDecoration: Boolean? = true,
    open override var spacingConfiguration: SpacingConfiguration? = null,
    open var shouldUseStaggeredGridLayoutManager: Boolean = false,
    open var totalStaggeredGridLayoutManagerSpan: Int = DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    var bgColorHex: String? = null,
    override var id: String? = null,
    open var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    val shouldAddCompletelyVisibleScrollListener: Boolean = false,
    var isCompletelyVisibleScrollListenerAdded: Boolean = false,
    val shouldStopVideosOnScroll: Boolean = true,
    var snippetBorderGradientConfigData: SnippetBorderGradientConfigData? = null,
    var isOverScrollModeEnabled: Boolean = true,
    var shouldClipToPadding: Boolean = false,
    var shouldContainerClipChildren: Boolean = false,
    var shouldApplyGradientEndtoEnd: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var identificationData: IdentificationData? = null,
    override var shouldRemoveOffset: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var height: Int = Int.MIN_VALUE,
    open var noOfItemsPerScreen: Float? = null,
    override var border: Border? = null,
    override var subtitleData: TextData? = null,
    override var titleData: TextData? = null,
    override var imageData: ImageData? = null,
    val showAsSingleSnippet: Boolean? = null,
    var shouldUseContainerWidthForVisibleCards: Boolean? = null,
    open val metadata: Any? = null,
    override var quantity: Int = 0,
    override var shouldUseDecoration: Boolean? = null,
    override var shouldUseBorderDecoration: Boolean? = null,
    val bottomTag: TagData? = null,
    var contentDescription: AccessibilityVoiceOverData? = null,
    var viewAccessibilityMode: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
    var allowViewAccessibilityHeading: Boolean = false,
) :
    BaseTrackingData(),
    UniversalRvData,
    BgColorHolder,
    SpacingConfigurationHolder,
    HorizontalListProvider,
    IdentificationDataHolder,
    PositionHolder,
    IdentifiableData,
    ScrollDataProvider,
    CornerRadiusHolder,
    BorderHolder,
    HighlightDataHolder,
    ItemHeightProvider,
    RemovableOffsetHolder,
    HasClickAction,
    HasBgColor,
    ShouldUseDecorationHolder,
    ActionDataProvider,
    DecorationSettings {
    // Declared in the body rather than the constructor, so it cannot be set at construction and
    // starts at true in every new instance, copies included.
    var addInitialSpacing: Boolean = true
    // Starts at Int.MIN_VALUE and is reset to that in a copy, because copy passes no position.
    override var position: Int = Int.MIN_VALUE
    // Starts false in every new instance, so a copy is not marked as tracked even when the source
    // was.
    override var isTracked: Boolean = false

    // Each spacing getter passes this instance to the shared calculator on every call. Nothing is
    // cached, so changes to the instance show up in the next call.
    override fun getBottomSpacing(): Int =
        SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)

    override fun getLeftSpacing(): Int =
        SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)

    override fun getRightSpacing(): Int =
        SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)

    override fun getTopSpacing(): Int =
        SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)
    // These fields are declared in the body like addInitialSpacing, so a copy starts them at their
    // defaults (false, false, null, null, null).
    var isHorizontalImpressionTracked: Boolean = false
    var shouldUseFlexBoxLayoutManager: Boolean = false
    var itemAnimatorType: String? = null
    var titleAlignment: String? = null
    var pageConfig: PagingConfig? = null

    // Only the first seventeen constructor values, up to lastRequestLoadMoreRequestState, are
    // passed on. Every later constructor value, such as topRadius, height, titleData or
    // contentDescription, takes its default. scrollData is passed as the same reference, so the
    // source and the copy share one scroll-state object. For example, a source with height 200 and
    // topRadius 8f gives a copy with height Int.MIN_VALUE and topRadius null.
    fun copy(horizontalListItems: List<UniversalRvData>?): HorizontalRvData {
        return HorizontalRvData(
            horizontalListItems,
            this.bgColor,
            this.listType,
            this.snippetBackgroundConfigData,
            this.bgGradient,
            this.snapHelperObject,
            this.isDecorationAdded,
            this.internalSpacingDecoration,
            this.shouldAddDecoration,
            this.spacingConfiguration,
            this.shouldUseStaggeredGridLayoutManager,
            this.totalStaggeredGridLayoutManagerSpan,
            this.scrollData,
            this.bgColorHex,
            this.id,
            this.loadMoreConfig,
            this.lastRequestLoadMoreRequestState,
        )
    }

    // The class keeps a single constant, used as the default for
    // totalStaggeredGridLayoutManagerSpan.
    companion object {
        /**
         * A span of 1 is used whenever the caller does not pass
         * totalStaggeredGridLayoutManagerSpan, even when shouldUseStaggeredGridLayoutManager is
         * true.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
    }
}
