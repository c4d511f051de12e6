/*
 * Turns JSON into an AskPermissionAction by reading "permission_type" first, then parsing the
 * payload stored under that type's own key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class AskPermissionDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?): Any? {

        // asJsonObject throws if the element is not a JSON object, while a null element leaves
        // every later value null.
        val jsonObject = json?.asJsonObject
        val type: String? = AtomicLibInit.getGson()?.
                fromJson(jsonObject?.get("permission_type"), String::class.java)

        // Only "push_notification" has a payload type, so any other or missing type gives null
        // data but keeps the type string.
        val typeToken: Type? = when(type) {
            "push_notification" -> ResultActionDataTypeToken().type
            else -> null
        }

        // The payload is stored under the key named by the permission type
        val data: Any? = if (typeToken != null) {
            val typeJson: JsonElement? = jsonObject?.get(type)
            AtomicLibInit.getGson()?.fromJson(typeJson, typeToken)
        } else {
            null
        }
        return AskPermissionAction(permissionType = type, data = data)
    }
}
