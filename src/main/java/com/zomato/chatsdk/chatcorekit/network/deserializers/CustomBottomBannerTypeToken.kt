/*
 * Keeps CustomBottomBannerData as a runtime type for Gson to deserialize into.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData

class CustomBottomBannerTypeToken: TypeToken<CustomBottomBannerData>()
