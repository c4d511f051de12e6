/*
 * Snippet data that pairs an optional MapView with an optional list of MapSnippetTextVerticalItem
 * entries, typed as BaseSnippetData and UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * layoutConfigData has no JSON key and starts as a new LayoutConfigData rather than null; since
 * every parameter has a default, a no-argument constructor also exists.
 */
data class MapSnippetType1Data(
    @SerializedName("map_view")
    @Expose val mapView: MapView? = null,
    @SerializedName("vertical_items")
    @Expose val verticalItems: ArrayList<MapSnippetTextVerticalItem>? = null,
    var layoutConfigData:LayoutConfigData? = LayoutConfigData()
): BaseSnippetData(), UniversalRvData
