package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.V2RestaurantCardDataType14
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Captures SnippetItemListResponse with its element type V2RestaurantCardDataType14, which erasure would otherwise drop.
 */
class V2RestaurantCardType14ListTypeToken : TypeToken<SnippetItemListResponse<V2RestaurantCardDataType14>>()
