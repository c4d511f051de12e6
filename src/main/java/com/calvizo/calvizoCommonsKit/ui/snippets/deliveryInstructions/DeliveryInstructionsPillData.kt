/*
 * Turns one pill item into a type string plus a payload object. The item's JSON names its kind
 * under item_type and keeps the payload under a key equal to that kind in lower case. The
 * class-level JsonAdapter sends every Gson parse of this class through the nested deserializer.
 * That deserializer picks a payload type from the kind and stores the parsed result as untyped
 * data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class)
data class DeliveryInstructionsPillData(

    @Expose
    @SerializedName(TYPE)
    val type: String? = null,

    val data: Any? = null

) : Serializable {

    class DeliveryInstructionPillDeserializer : JsonDeserializer<DeliveryInstructionsPillData> {

        /**
         * Fetched once per deserializer instance; if it is null, both type and data come out null.
         */
        val gson: Gson? = AtomicLibInit.getGson()

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DeliveryInstructionsPillData {

            // Gson's asJsonObject throws if the element is not a JSON object.
            val jsonObj = json?.asJsonObject

            // A missing item_type element parses to null, which falls to the else branch below.
            val type = gson?.fromJson(jsonObj?.get(TYPE), String::class.java)

            // The payload is stored under the lower-cased item type key
            val lowerCaseType = type?.lowercase(Locale.ROOT)

            // Example: item_type "Audio" becomes "audio", so the object under the "audio" key is
            // parsed as LocationAudioData; any other kind leaves data null.
            val typeToken =
                when (lowerCaseType) {

                    TYPE_AUDIO -> {
                        LocationAudioDataTypeToken().type
                    }
                    TYPE_CHECKBOX -> {
                        ImageTextCheckBox3DataTypeToken().type
                    }
                    else -> null

                }

            val data = typeToken?.let {
                gson?.fromJson<Any>(jsonObj?.get(lowerCaseType), it)
            }

            // The type keeps its original casing, since only the payload lookup key is
            // lower-cased.
            return DeliveryInstructionsPillData(type, data)
        }
    }

    companion object {
        const val TYPE = "item_type"
        const val TYPE_AUDIO = "audio"
        const val TYPE_CHECKBOX = "checkbox"
    }
}
