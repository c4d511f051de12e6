package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.cart.cartheader.CartHeaderData

/**
 * Gson type token for parsing a single CartHeaderData payload.
 */
class CartHeaderDataToken : TypeToken<CartHeaderData>()
