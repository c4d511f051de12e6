/*
 * Builds a ButtonState from JSON for Gson. It reads the string "type" member, then takes the
 * "data" member, or else the member named by that type. It turns that member into ButtonData
 * through the Gson that AtomicLibInit supplies.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ButtonStateDeserializer: JsonDeserializer<ButtonState> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ButtonState {
        // A null input gives a ButtonState whose type and data are both null, not an error.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")?.asString
        // Falls back to a member keyed by the type when there is no "data" member
        val data = jsonObject?.get("data") ?: jsonObject?.get(type)
        return ButtonState(
            type = type,
            data = data.toModel()
        )
    }

    private fun JsonElement?.toModel(): ButtonData? {
        // Gives null when AtomicLibInit returns no Gson; Gson's fromJson also returns null for a
        // null element.
        return AtomicLibInit.getGson()?.fromJson(this, ButtonData::class.java)
    }
}
