package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Exposes GenericCartButtonData as a Gson Type token for deserialization.
 */
class CheckoutButtonSnippetType1DataType : TypeToken<GenericCartButton.GenericCartButtonData>()
