/*
 * Gson type token that captures TextFieldData as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldDataType : TypeToken<TextFieldData>()
