/*
 * Gives Gson the full generic type for reading nullable RadioButtonLayoutData payloads.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData

class RadioButtonLayoutDataTypeToken : TypeToken<RadioButtonLayoutData?>() {}
