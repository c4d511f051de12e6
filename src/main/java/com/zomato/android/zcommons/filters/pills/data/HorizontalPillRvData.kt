/*
 * Holds the data for one horizontal rail of filter pills: its items, optional lead and trail
 * filter button states, display options, load-more state, and optional multi-rail and sticky
 * filter lists. Because it is a data class, equality, hashCode and copy() use only the constructor
 * parameters. The mutable fields declared in the body are per-instance state that copy() resets to
 * their defaults.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

data class HorizontalPillRvData(
    override val horizontalListItems: List<UniversalRvData>,
    override val leadFilterButtonState: FilterObject.FilterButtonState?,
    override val trailFilterButtonState: FilterObject.FilterButtonState?,
    override val listType: String? = null,
    var shouldShowGradient: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var backgroundColor: ColorData? = null,
    var shouldCenterAlign: Boolean? = null,
    override var id: String? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override var loadMoreConfig: LoadMoreConfig? = null,
    val multiRailFilterData: HorizontalPillMultiRailFilterData? = null,
    val stickyRailFilterListData: List<UniversalRvData>? = null
) : FilterRailData,
    HorizontalListProvider,
    PositionHolder,
    UniversalRvData,
    IdentifiableData {
    /**
     * Starts at Int.MIN_VALUE, which is never a valid non-negative index, until a position is
     * assigned through PositionHolder.
     */
    override var position = Int.MIN_VALUE

    var isTracked: Boolean = false

    var scrollToPosition: HorizontalListVR.HorizontalVRPayload.ScrollToPosition? = null

    /**
     * Evaluated once when each instance is constructed, so AtomicLibInit must be usable at that
     * moment.
     */
    var addElevation: Int = AtomicLibInit.getDimensionPixelSize(R.dimen.size_3)
}
