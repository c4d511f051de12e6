package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartheader.CartHeaderSnippetData

/**
 * Gson type token for parsing a single CartHeaderSnippetData payload.
 */
class CartHeaderDataToken : TypeToken<CartHeaderSnippetData>()
