/*
 * Subclassing TypeToken exposes TextFieldType2Data to Gson as a Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

class TextFieldType2DataType : TypeToken<TextFieldType2Data>()
