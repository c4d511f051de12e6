/*
 * Captures SnippetItemListResponse<ZV3ImageTextSnippetDataType73> as a Gson TypeToken, so the
 * element type survives erasure at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V3ImageTextSnippetDataType73ListTypeToken : TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType73>>()
