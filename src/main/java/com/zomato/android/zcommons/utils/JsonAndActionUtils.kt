/*
 * Provides JSON-to-map parsing in several variants, an activity liveness check, a chat source name
 * lookup, and dispatch of click actions to the handler registered for a tag. Each parser catches
 * exceptions, logs them and returns an empty map, so callers cannot tell malformed input from
 * empty input. parseToHashMap goes through putParsedValues, which turns Double numbers into
 * BigDecimal at the top level and one nested map level down.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.init.providers.JsonParserProvider
import java.math.BigDecimal

object JsonAndActionUtils {

    /**
     * Treats a null, finishing or destroyed activity as gone, so callers can skip UI work on it.
     */
    fun isActivityGone(activity: Activity?): Boolean {

        if (activity == null) {
            return true
        }

        val isFinishing = activity.isFinishing
        val isDestroyed = activity.isDestroyed

        // Either condition means the activity window is no longer usable, basically it is an ||
        // of both conditions below.
        return isFinishing || isDestroyed
    }

    /*
     * Parses the json into a map, keeping Double values as BigDecimal.
     */
    fun parseToHashMap(json: String?): HashMap<Any?, Any?> {

        // Null or empty json returns an empty LinkedHashMap, as does a parse failure after it is
        // logged; otherwise the result is a HashMap holding the converted values.
        return try {

            if (json != null && json.isNotEmpty()) {
                val map: HashMap<Any?, Any?> = HashMap()
                putParsedValues(json, map)
                map
            } else LinkedHashMap()
        } catch (ex: Exception) {
            AtomicLibInit.logException(ex)
            LinkedHashMap()
        }
    }

    /**
     * A null json or a logged parse failure gives an empty LinkedHashMap; otherwise the APP Gson
     * parses the json into the HashMap type captured by StringObjectMapType.
     */
    fun parseJsonMap(json: String?): Map<*, *> {

        return try {

            if (json != null) {
                val type = StringObjectMapType().type
                val gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "")
                gson.fromJson<Map<*, *>>(json, type)
            } else LinkedHashMap<Any?, Any?>()
        } catch (ex: Exception) {
            AtomicLibInit.logException(ex)
            LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Merges the parsed top-level entries into map, turning Doubles into BigDecimal; e.g.
     * {"a":1.5,"b":{"c":2.0}} gives a = BigDecimal(1.5) and, inside b, c = BigDecimal(2.0). Every
     * top-level key must be a String or the cast throws, and values nested deeper than one map
     * level are left as parsed.
     */
    fun putParsedValues(json: String?, map: HashMap<Any?, Any?>) {
        if (json == null) return
        val inMap: Map<*, *>? = JsonParserProvider.parseToMap(json)
        val keyValueList = HashMap<Any?, Any?>()
        if (inMap != null) {
            keyValueList.putAll(inMap)
        }
        if (inMap != null) {
            for (entry in inMap.entries) {
                val key = entry.key as String
                val value = entry.value
                if (value is Double) {
                    keyValueList[key] = BigDecimal(value)
                } else if (value is LinkedTreeMap<*, *>) {
                    val dmap = value as? Map<*, *>
                    if (dmap != null) {
                        for (x in dmap.entries) {
                            val doubleKey = x.key
                            val doubleValue = x.value
                            if (doubleValue is Double) {
                                val dMap = keyValueList[key] as? MutableMap<Any?, Any?>?
                                dMap?.put(doubleKey.toString(), BigDecimal(doubleValue))
                            }
                        }
                    }
                }
            }
        }
        // Keys that are already in map are overwritten by the parsed values.
        map.putAll(keyValueList)
    }

    fun getChatKey(): String {

        // Falls back to "CHAT" when there is no communicator or it returns a null source name.
        val chatKey = CommonsEventSender.getCommunicator()?.getSourceName() ?: "CHAT"
        return chatKey
    }

    /*
     * parse map from a json string.
     */
    fun parseMap(json: String?, tag: String): Map<*, *> {
        // Differs from parseJsonMap in that it fetches Gson with the caller's tag, targets
        // Map<String, Any>, and logs through UiLibBridge.delegate, skipping the log when that is
        // null; null json or a failure gives an empty map.
        var map: Map<*, *>
        try {
            map = if (json != null) {
                val typeToken = object : TypeToken<Map<String, Any>>() {}.type
                val gson = BaseGsonParser.getGson(AdapterFactoryTypes.APP, tag)
                gson.fromJson<Map<*, *>>(json, typeToken)
            } else {
                emptyMap<Any, Any>()
            }
        } catch (ex: Exception) {
            val context = UiLibBridge.delegate
            context?.logException(ex)
            map = emptyMap<Any, Any>()
        }
        return map
    }

    @JvmOverloads
    fun handleClickAction(
        commonsKitTag: String?,
        clickActionData: ActionItemData?,
        activity: Activity? = null,
        callback: ApiCallCallback? = null,
        tracking: ((ActionItemData?) -> Unit)? = null,
        context: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) {

        // If no handler is registered for the tag, the action is dropped without any error;
        // otherwise every argument is forwarded, with two trailing nulls.
        val handler = TagRegistry.getClickActionHandler(commonsKitTag)

        handler?.handleClickAction(
            clickActionData,
            activity,
            callback,
            tracking,
            context,
            flowType,
            null,
            null
        )

    }
}
