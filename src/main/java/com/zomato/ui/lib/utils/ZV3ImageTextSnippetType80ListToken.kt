/*
 * Gson type token for SnippetItemListResponse<ZV3ImageTextSnippetDataType80>; the subclass keeps
 * the item type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ZV3ImageTextSnippetType80ListToken :
    com.google.gson.reflect.TypeToken<SnippetItemListResponse<ZV3ImageTextSnippetDataType80>>()
