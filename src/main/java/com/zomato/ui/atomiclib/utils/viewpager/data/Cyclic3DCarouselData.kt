/*
 * Holds the data for a cyclic 3D carousel row: its child items, spacing decoration, current page,
 * load-more settings and layout config. It implements the list-provider, identification and
 * position interfaces over these same mutable fields.
 */
package com.zomato.ui.atomiclib.utils.viewpager.data

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Only horizontalListItems has no default and must be passed. Every other property except listType
 * is mutable, currentPagePosition stays null until set, and position starts at 0.
 */
data class Cyclic3DCarouselData(
    override var horizontalListItems: List<UniversalRvData>?,
    var internalSpacingDecoration: SpacingItemDecoration? = null,
    var currentPagePosition: Int? = null,
    override var id: String? = null,
    var loadMoreConfig: LoadMoreConfig? = null,
    override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
    override var identificationData: IdentificationData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val listType: String? = null,
    override var position: Int = 0,
) : BaseTrackingData(),
    UniversalRvData,
    HorizontalListProvider,
    IdentificationDataHolder,
    IdentifiableData,
    PositionHolder
