/*
 * Carries a shimmer on/off flag along with section ids to include or exclude. The id sets are
 * HashSets, which are Serializable like the payload itself.
 */
package com.zomato.ui.atomiclib.data.filters.base

import java.io.Serializable
import java.util.HashSet

data class FilterShimmerPayload(
    val excludedSectionIds: HashSet<String>?,
    val includedSectionIds: HashSet<String>?,
    val showShimmer: Boolean?
): Serializable {
    override fun toString(): String {
        return "FilterShimmerPayload(excludedSectionIds=$excludedSectionIds, includedSectionIds=$includedSectionIds, showShimmer=$showShimmer)"
    }
}
