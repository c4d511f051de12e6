package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * The state of one horizontal snapping list (the rail that HorizontalSnapVR binds, with its
 * paging indicator below it): its items, snap helper, layout, spacing, background and scroll
 * state. Fields declared as var, such as isDecorationAdded, are flipped after the first bind so a
 * rebind skips re-adding listeners; pages also switch the layout manager and
 * decorations of a rail they rebuild. The snapHelperObject must be supplied by every caller.
 */
class HorizontalSnapRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    override var listType: String? = null,
    override var snapHelperObject: SnapHelper,
    override var isDecorationAdded: Boolean? = false,
    override var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldUseStaggeredGridLayoutManager: Boolean = false,
    override var totalStaggeredGridLayoutManagerSpan: Int = 1,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override val id: String? = null,
    override var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override val shouldAddCompletelyVisibleScrollListener: Boolean = false,
    override var isCompletelyVisibleScrollListenerAdded: Boolean = false,
    override var bottomText: TextData? = null,
    override var shouldUseCenterZoomLayoutManager: Boolean = false,
    override val layoutData: LayoutData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var height: Int = Int.MIN_VALUE,
    override var noOfItemsPerScreen: Float? = null,
    override val magnifyingFactor: Float? = null,
    override val autoScrollEnabled: Boolean? = null,
    override val autoScrollDuration: Int? = null,
    override val shouldPivot: Boolean? = false,
    override val shouldAddParallax: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    var shouldHideIndicator: Boolean? = null
) : BaseHorizontalSnapRvData, CornerRadiusHolder {
    // Starts false and tells whether this row has already been tracked, so that tracking can
    // happen once per instance.
    override var isTracked: Boolean = false
    override var isScrollEnabled: Boolean = true
    // Int.MIN_VALUE means no position has been assigned yet, the same sentinel the height default
    // uses.
    override var position: Int = Int.MIN_VALUE
}
