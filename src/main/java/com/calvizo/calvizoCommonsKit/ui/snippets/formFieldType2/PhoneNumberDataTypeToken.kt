/*
 * Gives Gson the full generic type for reading nullable PhoneNumberData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.PhoneNumberData

class PhoneNumberDataTypeToken : TypeToken<PhoneNumberData?>(){}
