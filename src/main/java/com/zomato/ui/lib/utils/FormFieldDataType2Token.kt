/*
 * Gson type token exposing FormFieldDataType2 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class FormFieldDataType2Token : TypeToken<FormFieldDataType2>()
