/*
 * Type token keeping InfoRailType3 as the response's type argument at runtime, for Gson
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetInfoRailType3ResponseType : TypeToken<SnippetItemListResponse<InfoRailType3>>()
