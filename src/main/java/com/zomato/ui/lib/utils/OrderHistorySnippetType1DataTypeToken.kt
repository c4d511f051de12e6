/*
 * Gson TypeToken that captures OrderHistorySnippetType1Data as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data

class OrderHistorySnippetType1DataTypeToken : TypeToken<OrderHistorySnippetType1Data>()
