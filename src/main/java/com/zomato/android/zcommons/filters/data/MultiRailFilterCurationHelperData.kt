/*
 * Carries mutable per-rail state for multi-rail filter curation, and is Serializable together with
 * its map and lists.
 */
package com.zomato.android.zcommons.filters.data

import java.io.Serializable
import java.util.LinkedList

/**
 * The map reference is fixed, but its contents, both position counters and all three flags change
 * in place.
 */
data class MultiRailFilterCurationHelperData(
    val multiFilterRailRowIndices: HashMap<Int, LinkedList<String>> = HashMap(),
    var currentPrimaryRailPositionIndexWithoutCache: Int = 0,
    var currentSecondaryRailPositionIndexWithoutCache: Int = 0,
    var shouldUtiliseCachedLayoutPositions: Boolean = false,
    var isPrimaryRailProcessed: Boolean = false,
    var isSecondaryRailProcessed: Boolean = false
) : Serializable
