/*
 * Declares the contract for a horizontally scrolling list row. It combines the background,
 * spacing, item list, position, id, scroll state, height and auto-scroll interfaces it extends,
 * and adds layout choices such as staggered grid span, center zoom, parallax, pivot and magnifying
 * factor. Many members are var, so implementers hold mutable per-row state such as position,
 * tracking, and whether a decoration or scroll listener was added.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollConfig

interface BaseHorizontalSnapRvData :
    UniversalRvData,
    BgColorHolder,
    SpacingConfigurationHolder,
    HorizontalListProvider,
    PositionHolder,
    IdentifiableData,
    ScrollDataProvider,
    SnippetData,
    ItemHeightProvider,
    AutoScrollConfig {

    override val autoScrollDuration: Int?

    override val autoScrollEnabled: Boolean?

    override var bgColor: ColorData?

    override var gradientColorData: GradientColorData?

    override val spacingConfiguration: SpacingConfiguration?

    override val horizontalListItems: List<UniversalRvData>?

    override var height: Int

    /**
     * This is a nullable Float, so a fractional count such as 2.5 items per screen can be
     * expressed.
     */
    var noOfItemsPerScreen: Float?

    override var position: Int

    override val id: String?

    val listType: String?

    val layoutData: LayoutData?

    override val scrollData: RecyclerViewScrollData

    val shouldAddCompletelyVisibleScrollListener: Boolean

    /**
     * This is a non-null var, so every implementer must supply a SnapHelper instance, and the
     * instance can be replaced later.
     */
    var snapHelperObject: SnapHelper

    var isTracked: Boolean

    var shouldUseStaggeredGridLayoutManager: Boolean

    var totalStaggeredGridLayoutManagerSpan: Int

    companion object {
        /**
         * A span total of 1, reachable as
         * BaseHorizontalSnapRvData.DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN because it
         * lives in the interface's companion object.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
    }

    var bottomText: TextData?

    var shouldUseCenterZoomLayoutManager: Boolean

    /**
     * This is a nullable Boolean, so the value has three states: true, false or null.
     */
    var shouldAddDecoration: Boolean?

    var isCompletelyVisibleScrollListenerAdded: Boolean

    var isDecorationAdded: Boolean?

    var isScrollEnabled: Boolean

    val shouldAddParallax: Boolean?

    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState?

    val shouldPivot: Boolean?

    val magnifyingFactor: Float?

    var loadMoreConfig: LoadMoreConfig?
}
