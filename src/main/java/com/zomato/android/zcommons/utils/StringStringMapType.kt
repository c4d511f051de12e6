/*
 * Captures HashMap<String, String> as a generic Gson type token for parsing.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringStringMapType : TypeToken<HashMap<String, String>>()
