/*
 * Gson type token that keeps the generic SnippetItemListResponse<BaseCartItemSnippetData> type at
 * runtime, which type erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.BaseCartItemSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class BaseCartItemListToken : TypeToken<SnippetItemListResponse<BaseCartItemSnippetData>>()
