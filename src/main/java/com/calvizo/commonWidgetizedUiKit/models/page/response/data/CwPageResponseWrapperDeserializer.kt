/*
 * Gson deserializer that reads an object holding a "type" string and a "data" element and builds a
 * CwPageResponseWrapper. A type of "deserialized" parses data as CwBasePageResponse, and a type of
 * "compressed" parses it as CompressedCwBasePageResponse. Any other type gives a wrapper with null
 * data that still keeps the type. Any exception is logged and gives an empty wrapper, for example
 * a non-object input or a missing "type" field.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.data

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CompressedCwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.io.Serializable
import java.lang.reflect.Type

import timber.log.Timber

class CwPageResponseWrapperDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? =
        try {
            // Inner data is parsed with the shared network Gson, not the passed context.
            val gson = CommonsKitConfig.networkGson
            val jsonObject = json.asJsonObject
            // A missing "type" field yields null here and the call throws, which lands in the
            // catch below.
            val type = jsonObject.get("type").asString
            val data = jsonObject.get("data")
            val gsonParsedTransferDataObject: Serializable? = when (type) {
                "deserialized" -> gson.fromJson(data, CwBasePageResponse::class.java)
                "compressed" -> gson.fromJson(data, CompressedCwBasePageResponse::class.java)
                else -> null
            }
            CwPageResponseWrapper(
                    data = gsonParsedTransferDataObject,
                    type = type
            )
        } catch (e: Exception) {
            Timber.d(e)
            // Both fields are null here, unlike the unknown-type case, so a null type marks a
            // failed parse.
            CwPageResponseWrapper()
        }
}
