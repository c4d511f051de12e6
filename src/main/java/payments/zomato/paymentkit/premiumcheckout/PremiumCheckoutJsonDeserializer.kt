/*
 * Custom Gson deserializer that reads the object's "type" string and parses the state payload into
 * a data class chosen by that type. An unknown type keeps its string but gets null data.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class PremiumCheckoutJsonDeserializer : JsonDeserializer<PremiumCheckoutAnimationState> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PremiumCheckoutAnimationState {

        // Only the two known state types map to a class, and both map to
        // PremiumCheckoutAnimationStateData. The deserializer type argument does not change the
        // result.
        fun getClassType(stateType: String?, deserializerType: String?): Class<out PremiumCheckoutAnimationStateData>? {
            return when (stateType) {
                "order_success_state" -> PremiumCheckoutAnimationStateData::class.java
                "crystal_polling_state" -> PremiumCheckoutAnimationStateData::class.java
                else -> null
            }
        }

        val jsonObject = json?.asJsonObject
        val stateTypeJson = jsonObject?.get("type")
        val deserializerTypeJson = jsonObject?.get("deserializer_type")
        val stateType = stateTypeJson?.asString
        val deserializerType = deserializerTypeJson?.asString
        val classType = getClassType(stateType, deserializerType)

        val stateJson = json?.asJsonObject
        // The payload comes from "data", or else from a key named after the type, e.g.
        // {"type":"order_success_state","order_success_state":{...}}.
        val stateDataObject = (stateJson?.get("data") ?: stateJson?.get(stateType))
        return PremiumCheckoutAnimationState(type = stateType, data = classType?.let {
            stateDataObject?.let {
                // The data stays null when there is no payload or when AtomicLibInit returns no
                // Gson instance.
                AtomicLibInit.getGson()?.fromJson(stateDataObject, classType)
            }
        })
    }
}
