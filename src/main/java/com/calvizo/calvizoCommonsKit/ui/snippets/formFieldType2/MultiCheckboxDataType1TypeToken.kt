/*
 * Gives Gson the full generic type for reading a MultiCheckboxDataType1 payload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1

class MultiCheckboxDataType1TypeToken : TypeToken<MultiCheckboxDataType1>() {}
