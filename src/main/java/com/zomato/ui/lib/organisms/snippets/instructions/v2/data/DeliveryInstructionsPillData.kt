/*
 * Parses one polymorphic instruction pill from JSON. The "item_type" string picks the class that
 * the payload is read as, and the payload sits under a key equal to that lower-cased type. The
 * deserializer is attached through @JsonAdapter, so Gson runs it whenever it parses this class. An
 * unknown or missing type gives a pill with null data.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DeliveryInstructionsPillData.DeliveryInstructionPillDeserializer::class)
data class DeliveryInstructionsPillData(
    @SerializedName(TYPE)
    @Expose
    val type: String? = null,

    val data: Any? = null

) : Serializable {

    class DeliveryInstructionPillDeserializer : JsonDeserializer<DeliveryInstructionsPillData> {

        /**
         * Shared Gson instance; if it is null, every fromJson call below yields null, so both type
         * and data come back null.
         */
        private val gson: Gson? = AtomicLibInit.getGson()

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): DeliveryInstructionsPillData {

            val jsonObject = json?.asJsonObject
            val rawType = gson?.fromJson(jsonObject?.get(TYPE), String::class.java)
            // Matching and payload lookup use the lower-cased type; the result keeps the raw value
            val typeString = rawType?.lowercase(Locale.ROOT)
            var typeField: Type? = null

            when (typeString) {
                TYPE_AUDIO -> typeField = object : TypeToken<AudioInstructionHeader>() {}.type
                TYPE_CHECKBOX -> typeField = object : TypeToken<ImageTextCheckBox3Data>() {}.type
            }

            var dataField: Any? = null

            if (typeField != null) {
                // For example, {"item_type":"Audio","audio":{...}} reads the "audio" object as
                // AudioInstructionHeader, while the stored type stays "Audio".
                val dataJson = jsonObject?.get(typeString)
                dataField = gson?.fromJson(dataJson, typeField)
            }

            return DeliveryInstructionsPillData(rawType, dataField)

        }

    }

    companion object {
        /**
         * The JSON key for the pill type; its lower-cased value also names the key that holds the
         * payload.
         */
        const val TYPE = "item_type"
        const val TYPE_AUDIO = "audio"
        const val TYPE_CHECKBOX = "checkbox"
    }

}
