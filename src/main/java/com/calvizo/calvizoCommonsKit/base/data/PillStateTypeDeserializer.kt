/*
 * Builds a PillConfig from JSON by first reading the state string, then parsing the value stored
 * under the key that string names.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class PillStateTypeDeserializer : JsonDeserializer<PillConfig> {

    /**
     * This Gson is taken from AtomicLibInit at construction, and if it is null, both fields of the
     * result come out null.
     */
    @JvmField
    val gson: Gson? = AtomicLibInit.gson

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PillConfig {
        val jsonObject = json?.asJsonObject
        val base = gson?.fromJson(jsonObject?.get(PillConfig.STATE), String::class.java)
        // For example, {"state":"x","x":{...}} gives state "x" and the object under "x", parsed
        // with this type.
        val type = PillStateTypeToken().type
        // The payload for the pill sits under the key named by the "state" value
        return PillConfig(
            base,
            gson?.fromJson<Any>(jsonObject?.get(base), type)
        )
    }
}
