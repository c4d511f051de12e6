/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<TagLayoutItemDataType1> type, which
 * erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagLayoutItemDataType1ListTypeToken : TypeToken<SnippetItemListResponse<TagLayoutItemDataType1>>()
