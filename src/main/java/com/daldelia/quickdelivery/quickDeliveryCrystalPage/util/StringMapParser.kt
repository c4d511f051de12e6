/*
 * Parses a nullable JSON string into a HashMap<String, String> and never returns null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.reflect.TypeToken

internal object StringMapParser {

    @JvmStatic
    fun String?.parseHashMap(): HashMap<String, String> {
        return try {
            if (this != null) {
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                // JSON null gives an empty map here; a nested value such as {"a":{"b":1}} cannot
                // be read as a String, throws, and also ends as an empty map.
                CommonsKitConfig.gson.fromJson<HashMap<String, String>>(this, type) ?: HashMap()
            } else {
                HashMap()
            }
        } catch (ex: Exception) {
            timber.log.Timber.d(ex)
            HashMap()
        }
    }

}
