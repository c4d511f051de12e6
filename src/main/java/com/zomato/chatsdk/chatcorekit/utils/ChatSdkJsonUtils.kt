/*
 * Converts between JSON and typed objects, and flattens request data into string maps for event
 * tracking. Parsing and serializing go through ChatSdkManager.lazySupportUtils, but only after
 * ChatSdkState.getSdkInit() has confirmed a registered session. Any Exception on the way is
 * reported to ChatEventTracker and turned into null, and a parse that yields null is logged as an
 * UNABLE_TO_PARSE event. The ChatSdkJsonUtils object re-exposes the top-level functions as static
 * members so that callers, Java included, can use qualified names.
 */
package com.zomato.chatsdk.chatcorekit.utils

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkManager
import java.lang.reflect.Type

/**
 * Keeps only entries whose key and value are both Strings and drops the rest, so {"a":"b","n":1}
 * becomes {"a":"b"}; a null map gives an empty map.
 */
fun toStringMap(map: HashMap<*, *>?): HashMap<String, String> {
    val newMap = HashMap<String, String>()
    map?.forEach { (key, value) ->
        if (key is String && value is String) {
            newMap[key] = value
        }
    }
    return newMap
}

/**
 * Returns null for a null element and for a parse that yields null, which is first logged through
 * logParseFailure. It also returns null for any Exception thrown while checking the session or
 * parsing.
 */
fun <T> fromJsonElement(element: JsonElement?, classType: Type): T? {
    return try {
        if(element == null){
            return null
        }
        // Called only for its check: without a registered session it throws before any parsing.
        ChatSdkState.getSdkInit()
        val parsed: T? = ChatSdkManager.lazySupportUtils.value
            .fromJson<T>(element, classType)
            ?: run {
                logParseFailure(element.toString(), classType)
                null
            }
        parsed
    } catch (ex: java.lang.Exception) {
        ChatEventTracker.trackException(ex, true)
        null
    }
}

/**
 * The String counterpart of fromJsonElement, with the same null and failure handling; a null value
 * returns null without the session check or any logging.
 */
fun <T> fromJsonString(
    classType: Class<T>,
    value: String?
): T? {
    return try {
        value?.let { asJsonElement ->
            ChatSdkState.getSdkInit()
            ChatSdkManager.lazySupportUtils.value
                .fromJson(asJsonElement, classType)
                ?: run {
                    logParseFailure(value.toString(), classType)
                    null
                }
        }
    } catch (ex: java.lang.Exception) {
        ChatEventTracker.trackException(ex, true)
        null
    }
}

fun logParseFailure(value: String, type: Type) {
    ChatEventTracker.trackEvent(
        "UNABLE_TO_PARSE", hashMapOf(
            "value" to value,
            "type" to type.toString()
        )
    )
}

/**
 * Copies each query parameter name with the value getQueryParameter returns for it, and skips
 * names whose value comes back null.
 */
fun Uri.uriQueryToMap(): HashMap<String, String> {
    val hashMap = HashMap<String, String>()
    queryParameterNames?.forEach {
        getQueryParameter(it)?.let { value ->
            hashMap[it] = value
        }
    }
    return hashMap
}

/**
 * Every map has actionType, and a null action or type puts the text "null" there because toString
 * is called on the nullable result. Request content adds endpoint, requestBody and requestParam,
 * where a missing body or a failed toJson also becomes "null"; bottom-sheet content adds
 * bottomSheetType.
 */
fun actionToParams(action: ChatBaseAction?): HashMap<String, String> {
    return HashMap<String, String>().apply {
        this["actionType"] = action?.type.toString()
        (action?.content as? RequestActionContent)?.let {
            this["endpoint"] = it.url.toString()
            this["requestBody"] = it.body?.let { body -> toJson(body) }.toString()
            this["requestParam"] = it.params.toString()
        }
        (action?.content as? BottomSheetDataTypeV1)?.let {
            this["bottomSheetType"] = it.bottomSheetType.toString()
        }

    }
}

/**
 * Serializes through the same support utils after the session check; any Exception is reported and
 * gives null.
 */
fun toJson(dataClass: Any) = try {
    ChatSdkState.getSdkInit()
    ChatSdkManager.lazySupportUtils.value.toJson(dataClass)
} catch (ex: java.lang.Exception) {
    ChatEventTracker.trackException(ex, true)
    null
}

/**
 * Gives "" for a missing, empty or "support" flowType and the value itself otherwise, so "support"
 * yields "" and "order" yields "order".
 */
fun getFlowTypeOrEmpty(payloadArgs: HashMap<String, String>): String {
    return if (payloadArgs["flowType"].isEmptyOrSupport()) "" else (payloadArgs["flowType"]
        ?: "")
}

/**
 * The comparison with "support" is exact, so "Support" returns false.
 */
fun String?.isEmptyOrSupport() = isNullOrEmpty() || this == "support"

/**
 * A null receiver or a missing key gives null without calling fromJsonElement.
 */
fun <T> JsonObject?.getFromJsonObject(key: String, classType: Class<T>): T? {
    return this?.get(key)?.let { fromJsonElement<T>(it, classType) }
}

/**
 * [getFromJsonObject] with the object passed first, as the deserializers call it.
 */
@JvmName("getFromJsonObjectOf")
fun <T> getFromJsonObject(jsonObject: JsonObject?, key: String, classType: Class<T>): T? =
    jsonObject.getFromJsonObject(key, classType)

/**
 * The JSON helpers of this file under the names their callers use
 * (`ChatSdkJsonUtils.fromJsonString(...)`, ...), for Kotlin and Java alike.
 */
object ChatSdkJsonUtils {

    // The members call the top-level functions by fully qualified name because an unqualified call
    // inside this object would resolve to the member of the same name and call itself.
    @JvmStatic
    fun toStringMap(map: HashMap<*, *>?): HashMap<String, String> =
        com.zomato.chatsdk.chatcorekit.utils.toStringMap(map)

    @JvmStatic
    fun <T> fromJsonElement(element: JsonElement?, classType: Type): T? =
        com.zomato.chatsdk.chatcorekit.utils.fromJsonElement(element, classType)

    @JvmStatic
    fun <T> fromJsonString(classType: Class<T>, value: String?): T? =
        com.zomato.chatsdk.chatcorekit.utils.fromJsonString(classType, value)

    /**
     * Same as [fromJsonString].
     */
    @JvmStatic
    fun <T> fromJson(classType: Class<T>, value: String?): T? = fromJsonString(classType, value)

    @JvmStatic
    fun toJson(dataClass: Any) = com.zomato.chatsdk.chatcorekit.utils.toJson(dataClass)

    /**
     * Same as [toJson].
     */
    @JvmStatic
    fun toJsonString(dataClass: Any) = toJson(dataClass)

    @JvmStatic
    fun actionToParams(action: ChatBaseAction?): HashMap<String, String> =
        com.zomato.chatsdk.chatcorekit.utils.actionToParams(action)

    @JvmStatic
    fun <T> getFromJsonObject(jsonObject: JsonObject?, key: String, classType: Class<T>): T? =
        jsonObject.getFromJsonObject(key, classType)

    @JvmStatic
    fun isEmptyOrSupport(value: String?): Boolean = value.isEmptyOrSupport()

    @JvmStatic
    fun uriQueryToMap(uri: Uri): HashMap<String, String> = uri.uriQueryToMap()

    @JvmStatic
    fun getFlowTypeOrEmpty(payloadArgs: HashMap<String, String>): String =
        com.zomato.chatsdk.chatcorekit.utils.getFlowTypeOrEmpty(payloadArgs)

    @JvmStatic
    fun logParseFailure(value: String, type: Type) =
        com.zomato.chatsdk.chatcorekit.utils.logParseFailure(value, type)
}
