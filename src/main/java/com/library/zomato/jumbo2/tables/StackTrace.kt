package com.library.zomato.jumbo2.tables

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The stack trace field of an error table, from the JSON text that the error's errorContext
 * holds (StackTraceUtils writes one frame object or a list of frames).
 */
class StackTrace(val errorContext: String) {

    /**
     * The trace as a JSON object: an object is used as it is, a list of frames goes under
     * "frames". Text that is not JSON throws JSONException.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject =
        when (val value = JSONTokener(errorContext).nextValue()) {
            is JSONObject -> value
            is JSONArray -> JSONObject().put("frames", value)
            else -> throw JSONException("Stack trace is not a JSON object or list: $errorContext")
        }
}
