package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model for the v2 restaurant card type 2 ("v2_res_snippet_type_2"), parsed as a single
 * object; it carries the common snippet fields of BaseSnippetData.
 */
class V2RestaurantCardDataType2 : BaseSnippetData(), UniversalRvData
