/*
 * Builds a TabFloatingViewData from a JSON object. It reads id and type as strings and parses
 * config with the chat Gson. It then looks up the payload under a key equal to the type value and
 * parses it into the class matched to that type. An unknown or missing type, or a null
 * AtomicLibInit Gson, leaves the payload null, while id, type and config still come through.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

class TabFloatingViewJsonDeserializer : JsonDeserializer<TabFloatingViewData> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): TabFloatingViewData {
        val jsonObject = json?.asJsonObject
        val jsonrootId = jsonObject?.get(TabFloatingViewData.ID)
        val jsonrootType = jsonObject?.get(TabFloatingViewData.TYPE)
        // Config is parsed whether or not a type is present, and an absent config key makes
        // fromJson return null.
        val config = GsonProvider.getChatGson().fromJson(
            jsonObject?.get(TabFloatingViewData.CONFIG),
            Config::class.java
        )
        val id = jsonrootId?.asString
        val jsonroot = jsonrootType?.asString
        val typeDict = json?.asJsonObject
        val tag = jsonrootType?.asString
        var serializableData: Serializable? = null
        if (tag != null) {
            // The payload sits under a key named after the floating view type
            val data = typeDict?.get(tag)
            // Matching is on enum constant names, so the tag must equal a name exactly. For
            // example, type "pip" reads the object under key "pip" as MediaOverlay, and type "Pip"
            // falls to null.
            val clazz: Class<*>? = when (tag) {
                TabFloatingViewType.button.name -> ButtonData::class.java
                TabFloatingViewType.toggle.name -> ToggleData::class.java
                TabFloatingViewType.floating_view_type_1.name -> FloatingViewType1Data::class.java
                TabFloatingViewType.pip.name -> MediaOverlay::class.java
                TabFloatingViewType.image.name -> ImageData::class.java
                else -> null
            }
            if (clazz != null) {
                val gson = AtomicLibInit.getGson()
                if (gson != null) {
                    serializableData = gson.fromJson(data, clazz) as Serializable?
                }
            }
        }
        return TabFloatingViewData(
            floatingViewId = id,
            floatingViewType = jsonroot,
            floatingViewData = serializableData,
            config = config
        )
    }
}
