/*
 * Turns the fields resolved for a payment, plus optional extra parameters, into a single JSON
 * string. getPaymentPayload merges the resolver's map first and moreParams second, so a key
 * present in both ends up with the moreParams value. mergeIntoJson nests values that parse as a
 * JSON object or array and keeps every other value as a string.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import payments.zomato.paymentkit.functionalityfactory.helpers.ApplicationContextPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentInformationHandlerImpl : PaymentInformationHandler {

    override fun getPaymentPayload(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, moreParams: HashMap<String, String>?): String {

        val headerMap = ApplicationContextPaymentResolver(context, paymentRequest, paymentInstrument).resolve() as HashMap<String, String>

        val paymentJsonObject = JSONObject()
        mergeIntoJson(paymentJsonObject, headerMap)

        moreParams?.run { mergeIntoJson(paymentJsonObject, moreParams) }

        return paymentJsonObject.toString()

    }

    private fun mergeIntoJson(paymentJsonObject: JSONObject, headerMap: HashMap<String, String>) {
        for ((key, value) in headerMap) {
            try {
                // For example, a value of {"a":1} is stored as a nested object. A value of 123
                // parses as a number, takes the else branch and is still put as the string "123".
                val json = JSONTokener(value).nextValue()
                if (json is JSONObject) {
                    paymentJsonObject.put(key, JSONObject(value))
                } else if (json is JSONArray) {
                    paymentJsonObject.put(key, JSONArray(value))
                } else {
                    paymentJsonObject.put(key, value)
                }
            } catch (e: JSONException) {
                // Text the tokener cannot parse is kept as its raw string.
                paymentJsonObject.put(key, value)
            }

        }
    }
}
