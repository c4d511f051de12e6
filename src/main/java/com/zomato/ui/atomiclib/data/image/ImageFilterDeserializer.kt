/*
 * Reads a filter JSON object into an ImageFilter chosen by its "type" string. The result is null
 * when the type is absent or JSON null, or when the object has an unexpected shape.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ImageFilterDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        var imageFilter: ImageFilter? = null
        try {
            val jsonObj = json?.asJsonObject
            val filterType = jsonObj?.get("type")?.takeUnless { it.isJsonNull }?.asString
            filterType?.let { type ->
                val filteredData = jsonObj?.get(type)?.asJsonObject
                // Grayscale and every other type both produce a filter whose data is null.
                when (type) {
                    ImageFilter.IMAGE_FILTER_TYPE_GRAYSCALE -> {
                        imageFilter = ImageFilter(type, null)
                    }
                    else -> {
                        imageFilter = ImageFilter(type, null)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // Malformed filter JSON yields no filter
        } catch (e: ClassCastException) {
            // Malformed filter JSON yields no filter
        }
        return imageFilter
    }

}
