/*
 * Gives Gson the full type for reading a TextFieldData payload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldDataListTypeToken : TypeToken<TextFieldData>() {}
