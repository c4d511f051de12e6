/*
 * Subclassing TypeToken keeps SnippetItemListResponse<TagData> readable by Gson at runtime despite
 * erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TagDataListTypeToken : TypeToken<SnippetItemListResponse<TagData>>()
