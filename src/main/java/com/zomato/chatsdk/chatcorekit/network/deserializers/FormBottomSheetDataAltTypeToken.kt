/*
 * Gson type token for FormBottomSheetData, the same target as FormBottomSheetDataTypeToken.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData

class FormBottomSheetDataAltTypeToken: TypeToken<FormBottomSheetData>()
