/*
 * Turns one JSON object into a StateConfig by reading the identifier, matching it
 * case-insensitively to a payload type, and then parsing the value stored under the key named by
 * that identifier.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type
import java.util.Locale

class StateConfigDeserializer : JsonDeserializer<Any> {

    val gson: Gson?
    init {
        gson = AtomicLibInit.getGson()
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val baseElement = element?.asJsonObject
        val identifier = gson?.fromJson(baseElement?.get(StateConfig.IDENTIFIER), String::class.java)

        // The payload sits under a key equal to the identifier; its type depends on the identifier
        val stateTypeBasedList : Type? = when(identifier?.uppercase(Locale.ROOT)) {
            "RESTAURANT_V16" -> StateTypeBasedListToken().type
            "RIDER_V16" -> StateTypeBasedListTokenAlt().type
            "HEADER_V16" -> StateTypeBasedListTokenSecond().type
            else -> null
        }

        // An unknown or missing identifier keeps the identifier but leaves data null, so the
        // identifier "foo" gives StateConfig("foo", null).
        return StateConfig(
            identifier = identifier,
            data = stateTypeBasedList?.let {
                // The lookup key is the raw identifier, not its uppercased form.
                gson?.fromJson(baseElement?.get(identifier), it)
            }
        )
    }

}
