/*
 * Lets Gson read GoToActionData from JSON through this captured type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData

class GoToActionTypeToken: TypeToken<GoToActionData>()
