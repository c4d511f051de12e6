package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

// Helpers that add values to the body an API call action posts.

/**
 * A copy of [apiData] whose post body also carries [params]: appended as `key=value` pairs to a
 * form-encoded body, put as keys into a JSON body (an empty or unreadable body starts a new JSON
 * object). A null value is sent as JSON null, or as an empty form value. No [apiData] gives null.
 */
fun appendPostBodyParams(apiData: ApiCallActionData?, params: List<Pair<String, Any?>>): ApiCallActionData? {
    if (apiData == null) return null
    val body = apiData.postBody
    val newBody = if (apiData.requestEncodingType == ApiCallActionData.POST_FORM) {
        val pairs = params.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value?.toString() ?: "", "UTF-8")
        }
        if (body.isNullOrEmpty()) pairs else "$body&$pairs"
    } else {
        val json = parseJsonBody(body)
        params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        json.toString()
    }
    return apiData.copy(postBody = newBody)
}

/** [body] as a JSON object; a new one when it is empty or not a JSON object. */
private fun parseJsonBody(body: String?): JSONObject {
    if (body.isNullOrBlank()) return JSONObject()
    return try {
        JSONObject(body)
    } catch (e: JSONException) {
        JSONObject()
    }
}
