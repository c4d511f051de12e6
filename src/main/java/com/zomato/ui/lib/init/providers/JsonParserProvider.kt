/*
 * Turns a JSON string into a string-keyed map through the shared Gson instance.
 */
package com.zomato.ui.lib.init.providers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

interface JsonParserProvider {

  companion object JsonMapParser {
    val mapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type

    fun parseToMap(jsonString: String?): HashMap<String, Any>? {
      // Any parsing exception yields null, as does a missing Gson instance from AtomicLibInit.
      return runCatching {
            AtomicLibInit.getGson()?.fromJson<HashMap<String, Any>?>(jsonString, mapType)
          }
          .getOrNull()
    }
  }
}
