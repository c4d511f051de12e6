package com.zomato.ui.atomiclib.data.gradientconfig

import com.google.gson.reflect.TypeToken

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

internal class GradientConfigDeserializer : JsonDeserializer<GradientConfig> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GradientConfig? {
        // Stays null if parsing throws, so a malformed gradient yields a null config instead of
        // failing the parent.
        var config: GradientConfig? = null
        try {
            val data = json?.asJsonObject

            val typeKey = data?.get("type")
            // A missing "type" leaves type null, which later selects no config class.
            val type = data?.takeIf { typeKey!=null }?.get("type")?.asString

            // The payload is read from a member named after the type, falling back to "data"
            val dataKey = data?.get(type ?: "")
            // The payload under a key equal to the type wins over "data"; a non-object value there
            // throws and is logged.
            val dataVal = data?.takeIf { dataKey!=null }?.get(type)?.asJsonObject
                ?: data?.get("data")?.asJsonObject

            // Only "linear" and "radial" map to a class; any other type keeps the type but leaves
            // data null.
            val clazzType =
                when (type) {
                    "linear" -> LinearConfigTypeToken().type
                    "radial" -> RadialConfigTypeToken().type
                    else -> null
                }

            val gradientConfigData: GradientConfigData? = clazzType?.let {
                // If the shared Gson is not available, data is null rather than an error.
                AtomicLibInit.getGson()?.fromJson<GradientConfigData>(dataVal, it)
            }

            config = GradientConfig(
                type = type,
                data = gradientConfigData
            )
        } catch (ex: Exception) {
            // Errors are logged through the host and swallowed, so config remains null.
            AtomicLibInit.host?.logException(ex)
        }
        return config
    }
}

/** Type tokens of the gradient configs, so Gson can read each back through .type. */
private class LinearConfigTypeToken : TypeToken<LinearGradientConfig>()

private class RadialConfigTypeToken : TypeToken<RadialGradientConfig>()
