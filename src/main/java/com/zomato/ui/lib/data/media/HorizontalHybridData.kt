package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson uses the deserializer below for every HorizontalHybridData field, so the plain data
 * property is filled by hand rather than by reflection.
 */
@JsonAdapter(HorizontalHybridData.HorizontalHybridDataJsonDeserializer::class)
open class HorizontalHybridData(@Expose
                                @SerializedName(TYPE_KEY)
                                var type: String? = null,
                                val data: UniversalRvData?
) : Serializable {

    /**
     * Each snippet type string is also the JSON key that holds that snippet's payload, e.g.
     * {"type": "v2_image_text_snippet_type_69", "v2_image_text_snippet_type_69": {...}}.
     */
    companion object {
        const val TYPE_KEY = "type"

        // supported V3 image text snippets type
        const val TYPE_V3_SNIPPET_12 = "v3_image_text_snippet_type_12"
        const val TYPE_V3_SNIPPET_32 = "v3_image_text_snippet_type_32"
        const val TYPE_V3_SNIPPET_33 = "v3_image_text_snippet_type_33"
        const val TYPE_V3_SNIPPET_45 = "v3_image_text_snippet_type_45"
        const val TYPE_V3_SNIPPET_51 = "v3_image_text_snippet_type_51"
        const val TYPE_V3_SNIPPET_54 = "v3_image_text_snippet_type_54"
        const val TYPE_V3_SNIPPET_57 = "v3_image_text_snippet_type_57"

        // supported V2 image text snippets type
        const val TYPE_SNIPPET_69 = "v2_image_text_snippet_type_69"
        const val TYPE_SNIPPET_70 = "v2_image_text_snippet_type_70"
        const val TYPE_SNIPPET_78 = "v2_image_text_snippet_type_78"
    }

    class HorizontalHybridDataJsonDeserializer : JsonDeserializer<HorizontalHybridData> {
        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         *
         *
         * In the implementation of this call-back method, you should consider invoking
         * [com.google.gson.JsonDeserializationContext.deserialize] method of the provided context to convert
         * the Json data to Java data objects, if the specified class is a complex type. Invoking
         * [com.google.gson.JsonDeserializationContext.deserialize] from this method for members of
         * the specified class will result in infinite loops during deserialization, so you should not call
         * that method for members for the specified class. You should perform any type of deserialization
         * for members of the specified class within this method. If the specified object is of a
         * primitive type or of the type `java.util.Date`, `java.net.URL`, `java.net.URI`
         * or a String, there is no need to write a custom deserializer since Gson already provides default
         * ones for these.
         *
         * @param json the Json data being deserialized
         * @param typeOfT the type of the Object to deserialize to
         * @return a deserialized object of the specified type typeOfT which is a subclass of `T`
         * @throws JsonParseException if json is not in the expected format of `typeOfT`
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): HorizontalHybridData {
            // Stays null for an unknown type, a missing payload key or a null Gson instance; the
            // object is still returned with the raw type.
            var typeData: UniversalRvData? = null
            // A non-object element (array or primitive) makes asJsonObject throw rather than
            // return null.
            val jsonObject = json?.asJsonObject
            val typeJsonElement = jsonObject?.get(TYPE_KEY)
            // Read through the shared Gson from AtomicLibInit; if that returns null, type and data
            // both end up null.
            val type = AtomicLibInit.getGson()?.fromJson(typeJsonElement, String::class.java)
            // Only the switch is lowercased; the original-case type is used to look up the payload
            // and is stored on the result, so a mixed-case type matches a branch but may find no
            // payload.
            when(type?.lowercase()) {

                TYPE_V3_SNIPPET_12 -> {
                    // The token type gives Gson the concrete generic type, since UniversalRvData
                    // alone does not say which snippet class to build.
                    val dataTypeToMap = V3ImageTextSnippet12Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_32 -> {
                    val dataTypeToMap = V3ImageTextSnippet32Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_33 -> {
                    val dataTypeToMap = V3ImageTextSnippet33Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_45 -> {
                    val dataTypeToMap = V3ImageTextSnippet45Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_51 -> {
                    val dataTypeToMap = V3ImageTextSnippet51Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_54 -> {
                    val dataTypeToMap = V3ImageTextSnippet54Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_V3_SNIPPET_57 -> {
                    val dataTypeToMap = V3ImageTextSnippet57Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_SNIPPET_69 -> {
                    val dataTypeToMap = V2ImageTextSnippet69Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }

                TYPE_SNIPPET_70 -> {
                    val dataTypeToMap = V2ImageTextSnippet70Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }
                TYPE_SNIPPET_78 -> {
                    val dataTypeToMap = V2ImageTextSnippet78Type().type
                    val jsonElementType = jsonObject?.get(type)
                    typeData = AtomicLibInit.getGson()?.fromJson(jsonElementType, dataTypeToMap)
                }
            }
            // Built directly, not through the context, so this deserializer is not re-entered for
            // the same element.
            return HorizontalHybridData(type, typeData)
        }
    }
}
