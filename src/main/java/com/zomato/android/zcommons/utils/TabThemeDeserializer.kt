/*
 * Turns a tab-theme JSON object into a TabThemeConfigData. The string in "theme_type" names the
 * sibling object that holds the theme, and "data" is used when that key is absent. The chosen
 * object is turned back into text and parsed as TabThemeData through BaseGsonParser. Any exception
 * is logged through UiLibBridge's delegate, and the method then returns null.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.tabbed.data.TabThemeConfigData
import com.zomato.android.zcommons.tabbed.data.TabThemeData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.reflect.Type

class TabThemeDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        var tabThemeData: TabThemeConfigData? = null
        try {
            val jsonObject = json?.asJsonObject
            val theme_type = jsonObject?.get("theme_type")?.asString
            // Example: with {"theme_type":"x","x":{…}} the object under x is parsed, and without
            // "x" the one under "data" is; a non-object value throws, which is caught below.
            val theme_value = jsonObject?.getAsJsonObject(theme_type) ?: jsonObject?.getAsJsonObject("data")
            val themeJson = theme_value.toString()

            CommonsEventSender.communicator
            tabThemeData = TabThemeConfigData(theme_type,
                BaseGsonParser.fromJson(TabThemeData::class.java, themeJson, "CHAT") as TabThemeData?)
        } catch (e: Exception) {
            UiLibBridge.delegate?.logException(e)
        }
        return tabThemeData
    }
}
