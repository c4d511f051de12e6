/*
 * The superclass records SnippetItemListResponse<PromoRailType1Data> in full, so Gson reads each
 * item as PromoRailType1Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data

class PromoRailType1DataListTypeToken : TypeToken<SnippetItemListResponse<PromoRailType1Data>>()
