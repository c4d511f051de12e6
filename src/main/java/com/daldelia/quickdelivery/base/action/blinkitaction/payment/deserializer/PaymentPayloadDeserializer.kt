/*
 * Turns a JSON object into PaymentActionData by first reading its "operation" string and then
 * decoding the member named after that operation with a class chosen for it. Any exception raised
 * on the way is logged through Timber and turned into PaymentActionData with both fields null, so
 * callers never see a throw.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.payment.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.FetchDefaultInstrumentPayload
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.PaymentActionData
import timber.log.Timber
import java.lang.reflect.Type

class PaymentPayloadDeserializer : JsonDeserializer<PaymentActionData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentActionData {
        return try {
            val gson = CommonsKitConfig.gson
            // asJsonObject throws if the element is not a JSON object, which lands in the catch
            // below.
            val jsonObject = json?.asJsonObject
            val operation = gson.fromJson(jsonObject?.get("operation"), String::class.java)

            // Only "fetch_default_instrument" has a payload class:
            // {"operation":"fetch_default_instrument","fetch_default_instrument":{...}} decodes
            // the inner object as FetchDefaultInstrumentPayload.
            val payloadTypeToken = when (operation) {
                "fetch_default_instrument" -> {
                    FetchDefaultInstrumentPayload::class.java
                }
                else -> null
            }

            // The payload is stored under the member named after the operation
            val payload = gson.fromJson(jsonObject?.get(operation), payloadTypeToken)

            PaymentActionData(operation, payload)

        } catch (ex: Exception) {
            Timber.d(ex)
            PaymentActionData(null, null)
        }

    }
}
