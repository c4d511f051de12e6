/*
 * Fixing V4ImageTextSnippetDataType2 in the superclass keeps the item type of
 * SnippetItemListResponse readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V4ImageTextSnippetType2ListToken : TypeToken<SnippetItemListResponse<V4ImageTextSnippetDataType2>>()
