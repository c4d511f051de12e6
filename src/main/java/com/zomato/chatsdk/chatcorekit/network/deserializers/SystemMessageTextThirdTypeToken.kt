/*
 * Gson type token for SystemMessageTextData; three other tokens resolve to this type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextThirdTypeToken: TypeToken<SystemMessageTextData>()
