/*
 * The superclass records SnippetItemListResponse<PromoRailType3Data> in full, so Gson reads each
 * item as PromoRailType3Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.promo.type3.PromoRailType3Data

class PromoRailType3DataListTypeToken : TypeToken<SnippetItemListResponse<PromoRailType3Data>>()
