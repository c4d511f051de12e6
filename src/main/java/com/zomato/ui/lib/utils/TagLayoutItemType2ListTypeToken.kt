/*
 * Subclassing TypeToken keeps the full SnippetItemListResponse<TagLayoutItemDataType2> type, which
 * erasure would drop, readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagLayoutItemType2ListTypeToken : TypeToken<SnippetItemListResponse<TagLayoutItemDataType2>>()
