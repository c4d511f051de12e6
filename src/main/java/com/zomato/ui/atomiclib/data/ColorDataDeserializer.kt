/*
 * Turns a Gson JSON object into ColorData and picks one of two reading paths. If
 * AtomicLibInit.gson is set, each key goes through the default Gson. Otherwise the accessors on
 * JsonElement read the keys directly. Either way the object is built through the primary
 * constructor first, and shouldInvertForTheme is assigned afterwards.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calvizo.base.utility.extensions.JsonUtils
import com.zomato.ui.atomiclib.data.ColorData.Companion.ALPHA
import com.zomato.ui.atomiclib.data.ColorData.Companion.DARK_TINT
import com.zomato.ui.atomiclib.data.ColorData.Companion.DARK_TYPE
import com.zomato.ui.atomiclib.data.ColorData.Companion.SHOULD_INVERT_FOR_THEME
import com.zomato.ui.atomiclib.data.ColorData.Companion.TINT
import com.zomato.ui.atomiclib.data.ColorData.Companion.TRANSPARENCY
import com.zomato.ui.atomiclib.data.ColorData.Companion.TYPE
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ColorDataDeserializer : JsonDeserializer<ColorData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ColorData {
        val data: ColorData

        // A non-object element such as a bare string makes asJsonObject throw. A null json gives a
        // null object, and then every field comes out null.
        val jsonObject = json?.asJsonObject

        // With an app Gson installed, values go through the default Gson, so a JSON null becomes
        // Kotlin null instead of throwing.
        if (AtomicLibInit.gson != null) {
            val defaultGson = JsonUtils.gson

            val type = defaultGson.fromJson(jsonObject?.get(TYPE), String::class.java)
            val tint = defaultGson.fromJson(jsonObject?.get(TINT), String::class.java)
            val darkType = defaultGson.fromJson(jsonObject?.get(DARK_TYPE), String::class.java)
            val darkTint = defaultGson.fromJson(jsonObject?.get(DARK_TINT), String::class.java)
            val transparency = defaultGson.fromJson(jsonObject?.get(TRANSPARENCY), Double::class.java)
            val alpha = defaultGson.fromJson(jsonObject?.get(ALPHA), Double::class.java)
            val bucketData = defaultGson.fromJson(jsonObject?.get(ColorData.THEME_BUCKET), BucketData::class.java)

            // Because darkType is among the named arguments, this call resolves to the primary
            // constructor. hex and themedConfig keep their null defaults.
            data = ColorData(type = type, tint = tint, darkType = darkType, darkTint = darkTint, transparency = transparency, alpha = alpha, bucketData = bucketData)

            //Handle Invert For Theme
            data.shouldInvertForTheme = defaultGson.fromJson(jsonObject?.get(SHOULD_INVERT_FOR_THEME), Boolean::class.java)

        } else {

            // An absent key makes get return null, so the field is null. A key present with a JSON
            // null reaches the accessor and throws.
            val type = jsonObject?.get(TYPE)?.asString
            val tint = jsonObject?.get(TINT)?.asString
            val darkType = jsonObject?.get(DARK_TYPE)?.asString
            val darkTint = jsonObject?.get(DARK_TINT)?.asString
            val transparency = jsonObject?.get(TRANSPARENCY)?.asDouble
            // A missing alpha passes an explicit null that replaces the default 1.0. For example,
            // {"type":"red"} gives alpha null and transparency null.
            val alpha = jsonObject?.get(ALPHA)?.asDouble
            // Bucket data is read through the default Gson, as no app Gson is installed here.
            val bucketData = JsonUtils.gson.fromJson(jsonObject?.get(ColorData.THEME_BUCKET),BucketData::class.java)

            data = ColorData(type = type, tint = tint, darkType = darkType, darkTint = darkTint, transparency = transparency, alpha = alpha, bucketData = bucketData)


            //Handle Invert For Theme
            data.shouldInvertForTheme = jsonObject?.get(SHOULD_INVERT_FOR_THEME)?.asBoolean
        }

        // data is assigned on both branches, so the result is never null.
        return data
    }

}
