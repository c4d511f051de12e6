/*
 * Captures HashMap<Any, Any> as a generic Gson type token for map parsing.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringObjectMapType : TypeToken<HashMap<Any, Any>>()
