/*
 * Sends the network request behind an API click action and hands its result to a
 * TriggerNetworkCallCallback. triggerNetworkCall resolves the url and picks a request shape from
 * the action's type, its encoding and which of postParams and postBody are set. buildRequestParams
 * and parseParamsJson turn the action's JSON strings into maps for that request. pendingCalls is
 * shared across calls and keyed by action id, so a later call flagged shouldCancelPreviousCall can
 * cancel an earlier call with the same id.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.init.providers.JsonParserProvider
import java.lang.ref.WeakReference
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call

object ClickActionApiOnTapHelper {
    /**
     * Holds the latest call for each action id, written only for actions with
     * shouldCancelPreviousCall set; a null id uses the empty-string key, so all such actions
     * without an id share one entry.
     */
    private val pendingCalls = HashMap<String, Call<Any>?>()

    /**
     * toHttpUrlOrNull yields null for relative paths and for malformed or non-http(s) urls, so
     * those count as foreign and get the base url prefixed.
     */
    private fun isAppDomainUrl(url: String): Boolean {
        val host = url.toHttpUrlOrNull()?.host ?: return false
        return host.endsWith(".appdomain.example")
    }

    /**
     * Later puts overwrite earlier ones: postback_params first, then the postBody keys, then
     * custom_data, then additionalPayload. For example, a postBody of {"a":"1"} with an
     * additionalPayload of a=2 sends a=2. custom_data goes in as a parsed JSON tree; on a syntax
     * error it is logged and left out.
     */
    fun buildRequestParams(
        postBody: String?,
        postParams: String?,
        customData: String?,
        additionalPayload: HashMap<String, String>?,
        commonsKitTag: String
    ): HashMap<String, Any?> {
        val requestParams = HashMap<String, Any?>().apply {
            put("postback_params", postParams)
            // A null result from parseToMap adds nothing.
            putAll(JsonParserProvider.JsonMapParser.parseToMap(postBody) ?: emptyMap())
            customData?.let {
                try {
                    put("custom_data", JsonParser().parse(it))
                } catch (e: JsonSyntaxException) {
                    UiLibBridge.delegate?.logException(e)
                }
            }
            additionalPayload?.let { putAll(it) }
        }
        return requestParams
    }

    /**
     * A null json gives an empty map. Any parse failure is logged, and a debug event is built with
     * the url, the json, the communicator's endpoint and the tag. An empty map is then returned,
     * so the caller builds the request without these params instead of failing.
     */
    fun parseParamsJson(
        json: String?,
        commonsKitTag: String,
        url: String?
    ): Map<String, Any?> {
        return try {
            if (json != null) {
                val params: Map<String, Any?> = GsonProvider.getGson(commonsKitTag)
                    .fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
                params
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            UiLibBridge.delegate?.logException(e)
            val sessionId = NetworkConfigHolder.communicator?.getEndpoint()
            AppDebugEventsTracking.createBuilder().apply {
                eventName = ZCommonsDebugEventsEventName.API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME
                metaData =
                    mapOf(
                        "var1" to (url ?: ""),
                        "var2" to (json ?: ""),
                        "var3" to (sessionId ?: ""),
                        "var4" to commonsKitTag
                    )
            }.build()
            emptyMap()
        }
    }

    /**
     * A null data does nothing. Every failure while building the request is caught below, so no
     * call is made and no callback fires.
     */
    fun triggerNetworkCall(
        commonsKitTag: String,
        data: ApiCallActionData?,
        callback: NetworkRequestListener<Any>? = null,
        shouldUseForm: Boolean = false,
        contextRef: WeakReference<Activity>? = null,
        context: Context? = null,
        networkCallActions: ApiCallCallback? = null,
        disableActions: Boolean? = false,
        isRetryAllowed: Boolean? = true,
    ) {
        data ?: return
        val networkCallCallback = WeakReference<NetworkRequestListener<Any>>(callback)
        // URLs on the app's own domain are used as they are, others get the base URL prefixed
        val apiUrl = data.url?.let { url ->
            if (isAppDomainUrl(url)) url
            else (NetworkConfigHolder.getConfig(TagRegistry.getNetworkTag(commonsKitTag)).baseUrl ?: "") + url
        } ?: ""
        // The earlier call under the same id is cancelled and forgotten before the new one is
        // built. The new call is stored under that id further down.
        if (data.shouldCancelPreviousCall == true) {
            pendingCalls[data.id ?: ""]?.let {
                it.cancel()
            }
            pendingCalls.remove(data.id ?: "")
        }
        val api =
            RetrofitHelper.createRetrofitService(APIInterface::class.java, TagRegistry.getNetworkTag(commonsKitTag))
        // A request counts as form-encoded if the caller asks for it or the action declares that
        // encoding.
        val isFormRequest =
            shouldUseForm || data.requestEncodingType == "application/x-www-form-urlencoded"
        val callApi = try {
            // The first matching branch wins. forceGet beats every encoding. JSON with
            // shouldEnableAllParams comes before the form branches. In a form request, postParams
            // beats postBody, so with both set the postBody is dropped.
            when {
                // The postParams JSON supplies the parameters here, each value converted with
                // toString.
                data.type == "forceGet" -> api.callGetApiOnTap(
                    apiUrl,
                    parseParamsJson(data.postParams, commonsKitTag, apiUrl).mapValues { it.value.toString() }
                )

                data.requestEncodingType == "application/json" && data.shouldEnableAllParams == true -> {
                    val params = buildRequestParams(
                        data.postBody,
                        data.postParams,
                        data.customData,
                        data.additionalPayload,
                        commonsKitTag
                    )
                    api.callApiOnTap(apiUrl, params)
                }

                isFormRequest && data.postParams != null -> {
                    val formBody = FormBody.Builder()
                    formBody.add("postback_params", data.postParams!!)
                    data.additionalPayload?.forEach { (key, value) ->
                        formBody.add(key, value)
                    }
                    api.callApiOnTapForm(apiUrl, formBody.build())
                }

                isFormRequest && data.postBody != null -> {
                    val formBody = FormBody.Builder()
                    parseParamsJson(data.postBody, commonsKitTag, apiUrl).forEach { (key, value) ->
                        formBody.add(key, value as String)
                    }
                    data.additionalPayload?.forEach { (key, value) ->
                        formBody.add(key, value)
                    }
                    api.callApiOnTapForm(apiUrl, formBody.build())
                }

                isFormRequest -> {
                    val formBody = FormBody.Builder()
                    data.additionalPayload?.forEach { (key, value) ->
                        formBody.add(key, value)
                    }
                    api.callApiOnTapForm(apiUrl, formBody.build())
                }

                // Only postParams (plus custom_data) are sent here; additionalPayload is not added
                // in this branch.
                data.postParams != null && data.postBody == null -> {
                    val params = HashMap<String, Any?>()
                    params["postback_params"] = data.postParams
                    data.customData?.let { customData ->
                        try {
                            params["custom_data"] = JsonParser().parse(customData)
                        } catch (e: JsonSyntaxException) {
                            UiLibBridge.delegate?.logException(e)
                        }
                    }
                    api.callApiOnTap(apiUrl, params)
                }

                // With form-data encoding, postBody's keys become form fields. Otherwise postBody
                // is sent as raw JSON, with custom_data added as a plain string and
                // additionalPayload keys overwriting same-named ones. A postBody that is not a
                // JSON object throws, which the catch below turns into no call.
                data.postBody != null && (data.postParams == null) -> {
                    if (data.requestEncodingType == "application/form-data") {
                        val map = parseParamsJson(data.postBody, commonsKitTag, apiUrl)
                        val body: FormBody = FormBody.Builder().apply {
                            map.keys.forEach { key -> add(key, map[key].toString()) }
                        }.build()
                        api.callApiOnTapForm(apiUrl, body)
                    } else {
                        val jsonObject = JSONObject(data.postBody!!)
                        data.customData?.let {
                            jsonObject.put("custom_data", it)
                        }
                        data.additionalPayload?.forEach { (key, value) ->
                            jsonObject.put(key, value)
                        }
                        val jsonObjectString = jsonObject.toString()
                        api.callApiOnTapWithJSonContent(
                            apiUrl,
                            jsonObjectString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        )
                    }

                }

                // postBody keys can overwrite postback_params, and a parsable custom_data replaces
                // any custom_data key from postBody.
                data.postBody != null && data.postParams != null -> {

                    val params = HashMap<String, Any?>()
                    params["postback_params"] = data.postParams
                    parseParamsJson(data.postBody, commonsKitTag, apiUrl).forEach { (key, value) ->
                        params[key] = value
                    }
                    data.customData?.let { customData ->
                        try {
                            params["custom_data"] = JsonParser().parse(customData)
                        } catch (e: JsonSyntaxException) {
                            UiLibBridge.delegate?.logException(e)
                        }
                    }
                    api.callApiOnTap(apiUrl, params)
                }

                // Only additionalPayload is sent, or an empty map when there is none.
                data.postParams == null && data.postBody == null -> {
                    val params = HashMap<String, Any?>()
                    data.additionalPayload?.forEach { (key, value) ->
                        params[key] = value
                    }
                    api.callApiOnTap(apiUrl, params)
                }

                else -> null
            }
        } catch (e: Exception) {
            UiLibBridge.delegate?.logException(e)
            null
        }
        // A null call is stored too, replacing the entry, so a failed build still clears the slot
        // for this id.
        if (data.shouldCancelPreviousCall == true)
            pendingCalls[data.id ?: ""] = callApi

        // onStarted fires only when a call was built to enqueue.
        if (callApi != null) networkCallActions?.onStarted()
        callApi?.enqueue(
            TriggerNetworkCallCallback(
                networkCallCallback,
                callback,
                networkCallActions,
                data,
                disableActions,
                commonsKitTag,
                contextRef,
                context,
                false,
                disableSuccessAction = false,
            )
        )
    }
}
