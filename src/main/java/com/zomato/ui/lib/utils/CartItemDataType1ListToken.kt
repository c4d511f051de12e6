/*
 * Gson type token that keeps the generic SnippetItemListResponse<CartItemSnippetDataType1> type at
 * runtime, which erasure would otherwise hide.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CartItemDataType1ListToken : TypeToken<SnippetItemListResponse<CartItemSnippetDataType1>>()
