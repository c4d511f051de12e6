/*
 * Turns a JSON state object into a `StepperState` subclass chosen by its "type" string. The type
 * is read first, and the fields may sit under a child key named after that type. The actual field
 * mapping is done by the library's shared Gson from `AtomicLibInit`. A null input, or a missing or
 * unknown type, yields null.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // A non-null element that is not a JSON object makes `asJsonObject` throw rather than
        // return null.
        if (json != null) {
            val jsonObject = json.asJsonObject
            // A missing "type" key gives null, which lands in the `else` branch.
            val typeOfState = jsonObject.get("type")?.asString
            when (typeOfState) {
                // Only these three type strings produce a state; every other value returns null.
                StepperData.STATE_DISABLED, StepperData.STATE_ENABLED, StepperData.STATE_DISABLED_WITH_COUNT -> {
                    // The state may be nested under a key named after its type; otherwise the object itself is used
                    val requiredJsonObject =
                        jsonObject.get(typeOfState)?.asJsonObject ?: jsonObject
                    val deserializedObject = when (typeOfState) {
                        // For example, {"type":"enabled","enabled":{...}} parses the inner object,
                        // while {"type":"disabled",...} parses the whole object.
                        StepperData.STATE_DISABLED -> AtomicLibInit.getGson()
                            ?.fromJson(requiredJsonObject, StepperState.DisabledState::class.java)
                        StepperData.STATE_ENABLED -> AtomicLibInit.getGson()
                            ?.fromJson(requiredJsonObject, StepperState.EnabledState::class.java)
                        // The "disabled_with_count" type is not kept in the result's class, since
                        // it becomes a `DisabledState` like "disabled".
                        StepperData.STATE_DISABLED_WITH_COUNT -> AtomicLibInit.getGson()
                            ?.fromJson(requiredJsonObject, StepperState.DisabledState::class.java)
                        else -> null
                    }

                    // This is also null when `AtomicLibInit.getGson()` returns null, because of
                    // the safe call.
                    return deserializedObject
                }
                else -> return null
            }
        }
        return null
    }
}
