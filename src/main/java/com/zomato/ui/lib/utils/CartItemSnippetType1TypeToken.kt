/*
 * Gson type token naming CartItemSnippetDataType1, for parsing JSON into that type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetDataType1

class CartItemSnippetType1TypeToken : TypeToken<CartItemSnippetDataType1>()
