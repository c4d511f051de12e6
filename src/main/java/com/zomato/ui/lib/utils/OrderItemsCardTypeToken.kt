package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.OrderItemsCardData

/**
 * Gives Gson a reusable Type for OrderItemsCardData through the TypeToken superclass.
 */
class OrderItemsCardTypeToken : TypeToken<OrderItemsCardData>()
