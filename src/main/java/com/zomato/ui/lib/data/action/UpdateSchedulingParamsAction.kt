/*
 * Models a scheduling-params action whose payload type depends on its type string. Through
 * @JsonAdapter, Gson sends this class to the nested deserializer. That deserializer reads type and
 * picks a target Type for the add or remove filter-key case. It then parses the payload with the
 * shared AtomicLibInit.gson instance.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

@JsonAdapter(UpdateSchedulingParamsAction.UpdateSchedulingParamsActionDeserializer::class)
data class UpdateSchedulingParamsAction(
    @Expose @SerializedName(TYPE_KEY) val type: String? = null,
    val data: Any? = null
): ActionData {
    override fun toString(): String {
        return "UpdateSchedulingParamsAction(type=$type, data=$data)"
    }

    companion object {
        const val TYPE_KEY: String = "type"
        const val TYPE_ADD_FILTER_KEY: String = "add_filter_key"
        const val TYPE_REMOVE_FILTER_KEY: String = "remove_filter_key"
    }

    /**
     * Always returns an UpdateSchedulingParamsAction, even when the type is unknown. A null json
     * yields one with both fields null.
     */
    class UpdateSchedulingParamsActionDeserializer : JsonDeserializer<Any> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
            // asJsonObject throws if the element is present but is not a JSON object.
            val jsonObject = json?.asJsonObject
            val jsType = jsonObject?.get(TYPE_KEY)?.asString
            // Matching is case-insensitive, so "ADD_FILTER_KEY" selects the add type. However, the
            // raw jsType is what gets stored and used as the payload key.
            val type = when (jsType?.lowercase()) {
                TYPE_ADD_FILTER_KEY -> AddFilterKeyType().getType()
                TYPE_REMOVE_FILTER_KEY -> RemoveFilterKeyType().getType()
                else -> null
            }
            // data stays null for an unrecognised type or when AtomicLibInit.gson is null.
            var data: Any? = null
            // The payload sits under the key named by the type value
            if (type != null) data = AtomicLibInit.gson?.fromJson<Any>(jsonObject?.get(jsType), type)
            return UpdateSchedulingParamsAction(
                jsType,
                data
            )
        }
    }
}
