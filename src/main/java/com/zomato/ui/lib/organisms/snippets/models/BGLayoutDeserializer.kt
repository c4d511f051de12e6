/*
 * Turns a background-layout JSON object into a BGLayoutModel; Gson routes that class here through
 * its @JsonAdapter annotation. The "type" string picks one of six HeaderFooterUtilsData
 * subclasses, whose payload object is parsed with the Gson instance from AtomicLibInit, and
 * width_factor is read beside it.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class BGLayoutDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        var data: HeaderFooterUtilsData? = null
        var dataClass: Class<out HeaderFooterUtilsData>? = null

        val jsonObject = json?.asJsonObject
        val bgLayoutType = jsonObject?.get("type")
        // A missing width_factor becomes 0f here, not the null default that BGLayoutModel
        // declares.
        val widthFactor = jsonObject?.get("width_factor")?.asFloat ?: 0f

        val key = bgLayoutType?.asString

        if (jsonObject != null && key != null) {
            // Lowercasing lets "BG_LAYOUT_TYPE_2" pick BGLayoutType2Data; any other string leaves
            // dataClass null and skips parsing.
            dataClass = when (key.lowercase()) {
                "bg_layout_type_1" -> BGLayoutType1Data::class.java
                "bg_layout_type_2" -> BGLayoutType2Data::class.java
                "bg_layout_type_3" -> BGLayoutType3Data::class.java
                "bg_layout_type_4" -> BGLayoutType4Data::class.java
                "bg_layout_type_5" -> BGLayoutType5Data::class.java
                "bg_layout_type_6" -> BGLayoutType6Data::class.java
                else -> null
            }

            if (dataClass != null) {
                // The payload sits under the original type key, falling back to "data"
                val element = jsonObject.getAsJsonObject(key)
                if (element != null) {
                    val gson1 = AtomicLibInit.getGson()
                    // With no Gson instance available, data stays null instead of failing.
                    if (gson1 != null) {
                        data = gson1.fromJson(element, dataClass)
                    }
                } else {
                    val gson = AtomicLibInit.getGson()
                    if (gson != null) {
                        data = gson.fromJson(jsonObject.getAsJsonObject("data"), dataClass)
                    }
                }
            }
        }

        // A model is returned in every case; an unknown or missing type leaves its data null
        // beside the width factor.
        return BGLayoutModel(widthFactor, data)
    }
}
