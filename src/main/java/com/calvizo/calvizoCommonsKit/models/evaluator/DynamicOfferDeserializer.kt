/*
 * Reads the "type" string of a JSON object and parses the member stored under that same key with
 * the network Gson. For example, {"type":"bxgy","bxgy":{...}} yields a campaign holding a
 * BxGyConfig, and a missing "type" leaves both fields null.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import timber.log.Timber
import java.lang.reflect.Type

class DynamicOfferDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        var dynamicOfferObj: DynamicOfferCampaign? = null
        try {
            val type = json?.asJsonObject?.get("type")?.asString
            val jsonObject = json?.asJsonObject
            // The payload is stored under the key named by "type"; no payload is parsed without a type
            val config = json?.asJsonObject?.get("type")?.asString?.let { key ->
                val valueJson = jsonObject?.get(key)

                // Only "bxgy" maps to a model class, and any other key gives null.
                val clazz = when (key) {
                    "bxgy" -> BxGyConfig::class.java
                    else -> null
                }

                CommonsKitConfig.getNetworkGson().fromJson(valueJson, clazz)
            }

            dynamicOfferObj = DynamicOfferCampaign(type, config)
        } catch (e: Exception) {
            // A non-object input throws here, so the error is logged at debug level and null is
            // returned instead of a campaign.
            Timber.d(e)
        }
        return dynamicOfferObj
    }
}
