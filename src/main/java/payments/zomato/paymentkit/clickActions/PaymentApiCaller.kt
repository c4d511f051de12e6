/*
 * Builds and sends the network request behind a tap action's API call in the payments kit.
 * executeApiCall joins the payments base URL with the action's path, asks buildApiCall for a
 * Retrofit call, and enqueues it with an ApiCallOnTapCallback that holds the action data and
 * caller callback. buildApiCall picks the body shape: a form body, a JSON string body or a
 * key/value map. It decides by checking, in order, whether form encoding was requested and which
 * of postParams and postBody are present. parseJsonToMap flattens a JSON object string into a
 * string map for several of those branches.
 */
package payments.zomato.paymentkit.clickActions

import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.ApiCallOnTapCallback
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import java.lang.ref.WeakReference

object PaymentApiCaller {

    @JvmStatic
    fun executeApiCall(
        actionData: ApiCallActionData?,
        context: Context?,
        onApiCallCallback: ApiCallCallback?
    ) {
        // A null action does nothing: no call is built and the callback receives no events.
        actionData?.let {
            val contextWR = WeakReference<NetworkRequestListener<Any>>(null)
            // Falls back to a fixed default host when the environment data or its payments base
            // URL is null.
            val baseUrl = PaymentSdk.environmentData?.paymentsBaseUrl ?: "https://payments-api.example"
            // Plain concatenation adds no separator, so a base ending in '/' plus a url of
            // 'v1/pay' gives '<base>/v1/pay'.
            val apiUrl = baseUrl.plus(actionData.url)
            val apiCall: Call<Any>? = buildApiCall(apiUrl, actionData)
            // onStarted fires only when buildApiCall returns a call to enqueue.
            if (apiCall != null) onApiCallCallback?.onStarted()
            // When building failed, apiCall is null, so nothing is enqueued and onStarted was not
            // called either.
            apiCall?.enqueue(
                ApiCallOnTapCallback(
                    contextWR,
                    null,
                    onApiCallCallback,
                    actionData,
                    false,
                    context,
                    false)
            )
        }
    }

    /**
     * Despite its name, baseUrl receives the full endpoint URL. Any exception thrown while
     * building, such as a malformed postBody rejected by JSONObject, is tracked and becomes a null
     * result.
     */
    private fun buildApiCall(baseUrl: String, actionData: ApiCallActionData): Call<Any>? {

        // All branches send to the same URL through this service and differ only in body shape and
        // in which service method they call.
        val apiService = RetrofitHelper.createRetrofitService(APIInterface::class.java, "payments")

        return try {
            val postBody = actionData.postBody
            val postParams = actionData.postParams
            // Exact, case-sensitive match; any other value, including 'application/form-data',
            // falls through to the non-form branches below.
            val shouldSendFormEncode = actionData.requestEncodingType == "application/x-www-form-urlencoded"
            val customData = actionData.customData
            val additionalPayload = actionData.additionalPayload

            // Form branches are tested first, so when both postParams and postBody exist under
            // form encoding, postParams wins and postBody is ignored.
            if (shouldSendFormEncode && postParams != null) {
                // Form-encode postParams under "postback_params" together with any additional payload.

                val builder = FormBody.Builder().add("postback_params",  postParams)

                if (additionalPayload != null) {
                    // if additional payload is send by action, add them to the form
                    for (entry in additionalPayload.entries) {
                        // FormBody.Builder.add appends, so a payload key equal to
                        // 'postback_params' is sent as a second field instead of replacing the
                        // first.
                        builder.add(entry.key, entry.value)
                    }
                }

                apiService.callApiOnTapForm(baseUrl, builder.build())

            } else if (shouldSendFormEncode && postBody != null) {

                // An unparsable postBody yields an empty map here, so the form then carries only
                // the additional payload.
                val postParamsParsed = parseJsonToMap(postBody)

                val builder = FormBody.Builder()

                for (entry in postParamsParsed.entries) {
                    builder.add(entry.key, entry.value)
                }

                if (additionalPayload != null) {
                    // if additional payload is send by action, add them to the form
                    for (entry in additionalPayload.entries) {
                        builder.add(entry.key, entry.value)
                    }
                }

                apiService.callApiOnTapForm(baseUrl, builder.build())

            } else if (shouldSendFormEncode) {
                // Send the parameters encoded as form parameters
                //API is asking for form parameters in the payload and there is no params
                //(postBody , or postParams) send from the backend

                val builder = FormBody.Builder()

                if (additionalPayload != null) {
                    // if additional payload is send by action, add them to the form
                    for (entry in additionalPayload.entries) {
                        builder.add(entry.key, entry.value)
                    }
                }

                apiService.callApiOnTapForm(baseUrl, builder.build())
            } else if (postParams != null && postBody == null) {
                //Form Encode not required and sending the postParams JSONObject
                val requests = HashMap<String, Any?>()
                // This branch attaches customData but does not include additionalPayload.
                requests["postback_params"] = postParams

                if (customData != null) {
                    try {
                        // customData is parsed into a Gson JSON tree so it serialises as nested
                        // JSON; invalid JSON is tracked and the custom_data key is simply left
                        // out.
                        requests["custom_data"] =
                            JsonParser.parseString(customData)
                    } catch (e: JsonSyntaxException) {
                        PaymentTracker.trackException(PaymentSdk.paymentsTracker, Exception(e))
                    }
                }

                apiService.callApiOnTap(baseUrl, requests)
            } else if (postBody != null && postParams == null) {

                // Only this branch recognises 'application/form-data', and it sends the values
                // with the same FormBody type as the form-encoded branches.
                if (actionData.requestEncodingType == "application/form-data") {

                    val posts = parseJsonToMap(postBody)

                    val builder = FormBody.Builder()
                    for (key in posts.keys) {
                        // String interpolation turns a JSON null value into the text 'null'.
                        builder.add(key, "${posts[key]}")
                    }
                    apiService.callApiOnTapForm(baseUrl, builder.build())
                } else {
                    // Unlike the map branches, JSONObject keeps postBody's nested values as they
                    // are instead of flattening them to strings.
                    val jsonObject = JSONObject(postBody)

                    if (customData != null) {
                        // Here customData goes in as a plain string, so it arrives as a JSON
                        // string value rather than as nested JSON like in the map branches.
                        jsonObject.put("custom_data", customData)
                    }

                    if (additionalPayload != null) {
                        // if additional payload is send by action, add them to the body
                        for (entry in additionalPayload.entries) {
                            // put overwrites, so a payload key already present in postBody
                            // replaces that value.
                            jsonObject.put(entry.key, entry.value)
                        }
                    }

                    val body = jsonObject.toString()
                    val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), body)

                    apiService.callApiOnTapWithJSonContent(baseUrl, requestBody)
                }
            } else if (postBody != null && postParams != null) {

                val requests = HashMap<String, Any?>()
                requests["postback_params"] = postParams

                // Merged after postback_params, so a postBody key of that name overwrites it; a
                // valid customData then overwrites any custom_data from postBody, and
                // additionalPayload is not used here.
                val posts = parseJsonToMap(postBody)

                // add the parsed postBody entries to the request
                for (entry in posts.entries) {
                    requests[entry.key] = entry.value
                }

                //custom data, check if the data is valid json, then send in reqBody
                if (customData != null) {
                    try {
                        requests["custom_data"] = JsonParser.parseString(customData)
                    } catch (e: JsonSyntaxException) {
                        PaymentTracker.trackException(PaymentSdk.paymentsTracker, Exception(e))
                    }
                }
                apiService.callApiOnTap(baseUrl, requests)
            } else if (postParams == null && postBody == null) {
                // With neither params nor body, only the additional payload is sent, or an empty
                // map when there is none.
                val requests = HashMap<String, Any?>()
                if (additionalPayload != null) {
                    // if additional payload is send by action, add them to the request
                    for (entry in additionalPayload.entries) {
                        requests[entry.key] = entry.value
                    }
                }
                apiService.callApiOnTap(baseUrl, requests)
            } else {
                null
            }
        } catch (e: Exception) {
            // The error is reported to the payments tracker and swallowed; the null return makes
            // executeApiCall skip both onStarted and enqueue.
            PaymentTracker.trackException(PaymentSdk.paymentsTracker, Exception(e))
            null
        }
    }

    @JvmStatic
    fun parseJsonToMap(response: String): Map<String, String> {
        return try {
            // The anonymous TypeToken subclass keeps the generic Map type, so Gson builds a map of
            // strings instead of an untyped object.
            val typeToken = object : TypeToken<Map<String?, String?>?>() {}.type
            BaseGsonParser.getGson(
                AdapterFactoryTypes.APP,
                "payments"
            ).fromJson(
                response,
                typeToken
            )
        } catch (ex: Exception) {
            PaymentTracker.trackException(PaymentSdk.paymentsTracker, Exception(ex))
            // Numbers and booleans are read as their text, but malformed JSON or a nested object
            // value throws; the failure is tracked and an empty map is returned instead.
            emptyMap()
        }
    }
}
