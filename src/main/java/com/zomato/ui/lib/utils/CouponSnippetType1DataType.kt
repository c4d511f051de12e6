/*
 * Subclassing TypeToken gives Gson CouponSnippetType1Data as a Type to deserialize into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data

class CouponSnippetType1DataType : TypeToken<CouponSnippetType1Data>()
