/*
 * Turns a JSON object into RefreshPagesData. The "type" string chooses both the host-supplied Type
 * and the member that holds the payload.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class RefreshPagesJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val refreshPageType = json?.asJsonObject?.get(RefreshPagesData.TYPE)?.asString

        val jsonObject = json?.asJsonObject
        val refreshPageData: Any?

        val type = refreshPageType?.let {
            AtomicLibInit.host?.getActionDataType(it)
        }

        refreshPageData =  if (type != null) {
            // For {"type":"x","x":{...}}, the object under "x" is parsed with the Type that the
            // host returns for "x".
            AtomicLibInit.gson?.fromJson<Any>(jsonObject?.get(refreshPageType),type)
        } else {
            null
        }

        return RefreshPagesData(
            refreshPageType = refreshPageType,
            refreshPageData = refreshPageData
        )

    }
}
