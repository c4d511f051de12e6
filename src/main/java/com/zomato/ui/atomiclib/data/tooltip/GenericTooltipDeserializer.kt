/*
 * Turns a tooltip JSON object into ZTooltipGenericData. Its "type" string picks one of four
 * concrete tooltip classes, and the payload is parsed with the shared Gson from AtomicLibInit. The
 * private TypeToken subclasses supply the concrete Types to parse into.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.reflect.TypeToken

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class GenericTooltipDeserializer : JsonDeserializer<ZTooltipGenericData?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZTooltipGenericData? {
        var tooltipType: String? = null
        // asJsonObject throws if the element is not a JSON object. A null json falls through to a
        // result with no type and no data.
        val tooltip = json?.asJsonObject
        val type = tooltip?.get("type")
        tooltipType = type?.asString
        val tooltipName = type?.asString
        tooltipName?.let {
            // An unknown type string maps to null, so the result keeps the type but has no data.
            // For example, "tooltip_type_9" gives ZTooltipGenericData("tooltip_type_9", null).
            val tooltipData = when (it) {
                "tooltip_type_1" -> TooltipType1TypeToken().type
                "tooltip_type_2" -> TooltipType2TypeToken().type
                "tooltip_type_3" -> TooltipType3TypeToken().type
                "tooltip_type_4" -> TooltipType4TypeToken().type
                else -> null
            }

            // The payload sits under the type's own key, falling back to "data"
            val jsonElement = tooltip?.get(tooltipName)
                ?: tooltip?.get("data")

            // Data stays null when the type was unknown or getGson() returned null.
            val data = tooltipData?.let {
                AtomicLibInit.getGson()?.fromJson<BaseTooltipData>(jsonElement, it)
            }
            return ZTooltipGenericData(tooltipType, data)
        }

        return ZTooltipGenericData(tooltipType, null)
    }
}

/** Type tokens of the tooltip types, so Gson can read each back through .type. */
private class TooltipType1TypeToken : TypeToken<TooltipDataType1>()

private class TooltipType2TypeToken : TypeToken<TooltipDataType2>()

private class TooltipType3TypeToken : TypeToken<TooltipDataType3>()

private class TooltipType4TypeToken : TypeToken<TooltipDataType4>()
