/*
 * Carries an update type plus two string-keyed maps of list items, the current and old ones, whose
 * default maps keep keys in insertion order.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable
import java.util.LinkedHashMap

data class V2FilterUpdateSectionItemData(
    var updateType: String?,
    var currentSectionItemsMap: Map<String, List<UniversalRvData>> = LinkedHashMap(),
    var oldSectionItemsMap: Map<String, List<UniversalRvData>> = LinkedHashMap()
) : Serializable
