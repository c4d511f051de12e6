/*
 * Gson deserializer that reads a JSON value as a string and maps it through ScreenType.fromType,
 * so any exception raised while reading or mapping yields ScreenType.Others rather than failing
 * the whole parse.
 */
package com.calvizo.calvizoCommonsKit.base.constants.deserializer

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import timber.log.Timber
import java.lang.reflect.Type

class ScreenTypeDeserializer : JsonDeserializer<ScreenType> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ScreenType {
        return try {
            // A JSON object has no single string value, so asString throws here and the catch
            // below takes over.
            val identifier = json.asString
            ScreenType.fromType(identifier)
        } catch (ex: Exception) {
            // Unknown or malformed values fall back to Others
            Timber.d(ex)
            ScreenType.Others
        }
    }
}
