package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig

/**
 * A rail of filter pills: the sticky filter buttons at its start and end (bound by
 * HorizontalPillView), the type of its list and how it loads more pills.
 */
interface FilterRailData {
    val leadFilterButtonState: FilterObject.FilterButtonState?

    val trailFilterButtonState: FilterObject.FilterButtonState?

    val listType: String?

    var loadMoreConfig: LoadMoreConfig?
}
