/*
 * Gson type token for reading JSON into a map of string keys to nullable values.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken : TypeToken<Map<String, Any?>>()
