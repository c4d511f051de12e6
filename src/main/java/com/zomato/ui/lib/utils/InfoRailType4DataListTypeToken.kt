/*
 * The superclass records SnippetItemListResponse<InfoRailType4Data> in full, so Gson reads each
 * item as InfoRailType4Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InfoRailType4DataListTypeToken :
    TypeToken<SnippetItemListResponse<InfoRailType4Data>>()
