/*
 * Parses JSON text into the given Gson type through the shared Gson instance, remembering only the
 * most recent input and its result; any parse failure is logged and yields null.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import timber.log.Timber

class JsonCache<T : Any>(val type: TypeToken<T>) {

    // Last parsed JSON and its result, reused when the same JSON is passed again
    internal var cached_json: String? = null
    internal var cached_value: Any? = null

    companion object

    fun fromJson(newJson: String): T? {
        return try {
            // A hit needs an equal string and a non-null result, so JSON that parsed to null is
            // parsed again on every call.
            if (cached_json == newJson && cached_value != null) {
                cached_value as T
            } else {
                val obj = CommonsKitConfig.gson.fromJson(StringReader(newJson), type)
                cached_json = newJson
                cached_value = obj
                obj
            }
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }
}
