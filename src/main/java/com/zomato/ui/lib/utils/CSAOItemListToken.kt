/*
 * Gson type token whose subclass keeps SnippetItemListResponse<CSAOItemData> readable at runtime
 * despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CSAOItemData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CSAOItemListToken : TypeToken<SnippetItemListResponse<CSAOItemData>>()
