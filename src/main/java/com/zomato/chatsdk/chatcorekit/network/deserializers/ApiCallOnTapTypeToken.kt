/*
 * Lets Gson read ApiCallActionData from JSON through this captured type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ApiCallOnTapTypeToken: TypeToken<ApiCallActionData>()
