/*
 * Pairs a snippet's data with its item configuration, read from the JSON keys "data" and
 * "item_config". Both are nullable. data is a var so it can be replaced after parsing, while
 * itemConfig stays fixed.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.cart.InterstitialItemConfig

data class CatalogueRecommendationSnippetType1Wrapper(
    @Expose @SerializedName("item_config") val itemConfig: InterstitialItemConfig?,
    @Expose @SerializedName("data") var data: CatalogueRecommendationSnippetType1?
) : BaseSnippetData(), UniversalRvData, RvItemHelper
