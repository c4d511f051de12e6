/*
 * Decodes one FAQ snippet entry from JSON into a type string and a typed model. TypeDataAdapter
 * reads "type", or else layout_config.snippet_type, and maps that string to one of four model
 * classes. It then parses the whole entry object into the chosen class. Each model finds its
 * payload under a key equal to its type string, next to shared keys such as snippet_config. An
 * unknown type keeps its string but gets null data.
 */
package com.zomato.android.zcommons.faq.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

import java.io.Serializable
import java.lang.reflect.Type

class GenericFaqListDeserializer {

    /**
     * Gson routes every TypeData it deserializes, such as each item of the response models'
     * results lists, through TypeDataAdapter.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String?, val data: APIData?) : Serializable {
        /**
         * Marker type shared by the four models, so the adapter can return any one of them.
         */
        interface APIData : Serializable

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
            ): TypeData {
                return if (json != null) {
                    // Gson's asJsonObject throws if the entry is not a JSON object, for example an
                    // array or a primitive.
                    val jsonObject = json.asJsonObject

                    // Falls back to the snippet type inside the layout config when no type is given
                    var type: String? = jsonObject.get(TYPE)?.asString
                    if (type == null) {
                        // A layout_config without snippet_type, or no layout_config at all, makes
                        // the type an empty string, which matches no model.
                        type = jsonObject.get(LAYOUT_CONFIG)?.let { it.asJsonObject.get(LAYOUT_CONFIG_SNIPPET_TYPE)?.asString } ?: ""
                    }

                    // Example: "text_snippet_type_1" picks TextSnippetData, while "" or any other
                    // string gives null, so nothing is parsed.
                    val classType: Class<out APIData>? = when (type) {
                        V2_TYPE_IMAGE_TEXT_60 -> ImageTextType60Model::class.java
                        TYPE_ACCORDION_SNIPPET_5 -> AccordionSnippetType5Model::class.java
                        TYPE_TEXT -> TextSnippetData::class.java
                        TYPE_EMPTY_SNIPPET -> EmptySnippetModel::class.java
                        else -> null
                    }
                    var data: APIData? = null
                    classType?.let {
                        val jsonString = jsonObject.toString()
                        CommonsEventSender.getCommunicator().run {
                            // The whole entry is parsed, not a nested field. For
                            // {"type":"text_snippet_type_1","text_snippet_type_1":{...}},
                            // titleData is filled from the key that repeats the type.
                            data = BaseGsonParser.fromJson(it, jsonString, TagRegistry.getTagString("CHAT")) as APIData?
                        }
                    }
                    // The resolved type is stored even when data is null.
                    TypeData(type = type, data = data)
                } else {
                    // A null element yields an entry with both fields null, not a null entry.
                    TypeData(type = null, data = null)
                }
            }
        }

        companion object {
            const val LAYOUT_CONFIG_SNIPPET_TYPE = "snippet_type"
            const val LAYOUT_CONFIG = "layout_config"
            /**
             * snippet_config is only a field key in the models and is never matched as a type.
             */
            const val SNIPPET_CONFIG = "snippet_config"
            const val TYPE_EMPTY_SNIPPET = "empty_snippet"
            const val TYPE_ACCORDION_SNIPPET_5 = "accordion_snippet_type_5"
            const val TYPE_TEXT = "text_snippet_type_1"
            const val V2_TYPE_IMAGE_TEXT_60 = "v2_image_text_snippet_type_60"
            const val TYPE = "type"
        }
    }

    class EmptySnippetModel(
        @SerializedName(TypeData.TYPE_EMPTY_SNIPPET)
        @Expose
        val snippetData: EmptySnippetData?,
        @SerializedName(TypeData.LAYOUT_CONFIG)
        @Expose
        val layoutConfig: LayoutData?,
        @SerializedName(TypeData.SNIPPET_CONFIG)
        @Expose
        val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Open, with a no-arg constructor and mutable fields, unlike the other three models, which
     * take their values through constructors.
     */
    open class TextSnippetData : TypeData.APIData {
        @SerializedName(TypeData.SNIPPET_CONFIG)
        @Expose
        var snippetConfig: SnippetConfig? = null
            /**
             * Nothing in the class calls these private setters, so the values come from Gson
             * writing the fields by reflection.
             */
            private set

        @SerializedName(TypeData.TYPE_TEXT)
        @Expose
        var titleData: TextSnippetType1Data? = null
            private set
    }

    class ImageTextType60Model(
            @SerializedName(TypeData.V2_TYPE_IMAGE_TEXT_60)
            @Expose
            val snippetData: SnippetItemListResponse<V2ImageTextSnippetType60Data>?,
            @SerializedName(TypeData.LAYOUT_CONFIG)
            @Expose
            val layoutConfig: LayoutData?,
            @SerializedName(TypeData.SNIPPET_CONFIG)
            @Expose
            val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * This model has no layout_config field, so for this type that key only serves type
     * resolution.
     */
    class AccordionSnippetType5Model(
            @SerializedName(TypeData.TYPE_ACCORDION_SNIPPET_5)
            @Expose
            val snippetData: AccordionSnippetDataType5?,
            @SerializedName(TypeData.SNIPPET_CONFIG)
            @Expose
            val snippetConfig: SnippetConfig?
    ) : TypeData.APIData
}
