/*
 * Turns a JSON object into StateTypeBasedData by reading its state string, mapping it to one of
 * three payload types, and parsing the matching payload key with that type.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type
import java.util.Locale

class StateTypeDeserializer : JsonDeserializer<StateTypeBasedData> {
    private val gson: Gson? = AtomicLibInit.gson
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StateTypeBasedData {
        val jsonObject = json?.asJsonObject
        val state = gson?.fromJson(jsonObject?.get(StateTypeBasedData.STATE), String::class.java)
        // Matching ignores case, so "State_1" selects the first token while its payload is still
        // read from the "State_1" key; any other or missing state gives a null type.
        val stateType = when (state?.lowercase(Locale.ROOT)) {
            "state_1" -> StateDataToken().type
            "state_2" -> StateDataTokenAlt().type
            "state_3" -> StateDataTokenSecond().type
            else -> null
        }
        var value: Any? = null
        if (stateType != null) {
            // The payload sits under a key named after the (original-case) state value
            val dataJsonElement = jsonObject?.get(state)
            value = AtomicLibInit.gson?.fromJson<Any>(dataJsonElement, stateType)
        }
        // An unrecognised state keeps its name but carries null data.
        return StateTypeBasedData(state, value)
    }
}
