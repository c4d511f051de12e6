package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet.CheckoutButtonSnippetType1Data

/**
 * Exposes CheckoutButtonSnippetType1Data as a Gson Type token for deserialization.
 */
class CheckoutButtonSnippetType1DataType : TypeToken<CheckoutButtonSnippetType1Data>()
