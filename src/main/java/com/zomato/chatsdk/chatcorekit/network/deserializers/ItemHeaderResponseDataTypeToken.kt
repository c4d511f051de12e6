/*
 * Gson type token for ItemHeaderResponseData, chosen for "item_header" Zia option content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ItemHeaderResponseData

class ItemHeaderResponseDataTypeToken: TypeToken<ItemHeaderResponseData>()
