/*
 * Holds the filter items for a primary and a secondary pill rail, each with its own width list,
 * plus the horizontal scroll state.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * scrollToStart defaults to true and scrollPositionX to 0, so a new instance starts at the rail's
 * start.
 */
data class HorizontalPillMultiRailFilterData(
    val primaryRailFilters: List<UniversalRvData>,
    val secondaryRailFilters: List<UniversalRvData>,
    var scrollToStart: Boolean = true,
    var scrollPositionX: Int = 0,
    var primaryRailWidth: List<Int>,
    var secondaryRailWidth: List<Int>,
) : Serializable
