/*
 * Gson type token exposing FormFieldDataType3 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3

class FormFieldDataType3Token : TypeToken<FormFieldDataType3>()
