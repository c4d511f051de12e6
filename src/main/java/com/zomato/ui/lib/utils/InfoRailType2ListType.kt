/*
 * Keeps the generic SnippetItemListResponse of InfoRailType2 as a Gson type, despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.InfoRailType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class InfoRailType2ListType :
    TypeToken<SnippetItemListResponse<InfoRailType2>?>()
