/*
 * Fixing V3ImageTextSnippetType1Data in the superclass keeps the item type of
 * SnippetItemListResponse readable by Gson at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetType1ListToken : TypeToken<SnippetItemListResponse<V3ImageTextSnippetType1Data>>()
