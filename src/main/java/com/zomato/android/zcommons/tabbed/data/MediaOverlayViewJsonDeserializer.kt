/*
 * Builds a MediaOverlay by hand from one JSON object instead of letting Gson bind it by
 * reflection. The chat Gson parses the expanded and collapsed data, the expand, mute and dismiss
 * buttons, and the tracking list. The atomic-lib Gson parses the media payload, taken from a key
 * chosen by the object's own type value. The typeOfT and context arguments are never used.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.CollapsedData
import com.library.zomato.ordering.home.data.ExpandedData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import java.lang.reflect.Type

class MediaOverlayViewJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // A null json gives a null jsonObject, so every lookup below yields null, and Gson's
        // fromJson returns null for each such part.
        val jsonObject = json?.asJsonObject
        val jsonChat = GsonProvider.getChatGson()

        val id = jsonObject?.get("id")
        val type = jsonObject?.get("type")

        val expandedData = jsonChat.fromJson(
            jsonObject?.get("expanded_data"),
            ExpandedData::class.java
        )

        val collapsedData = jsonChat.fromJson(
            jsonObject?.get("collapsed_data"),
            CollapsedData::class.java
        )
        val expandButton =
            jsonChat.fromJson(
                jsonObject?.get("expand_button"),
                ButtonData::class.java
            )

        val muteButton =
            jsonChat.fromJson(
                jsonObject?.get("mute_button"),
                ButtonData::class.java
            )

        val dismissButton =
            jsonChat.fromJson(
                jsonObject?.get("dismiss_button"),
                ButtonData::class.java
            )

        // TypeToken keeps the generic List type that a class literal would lose. The as? cast
        // gives null when the parsed result is not a List.
        val listType = object : TypeToken<List<BaseTrackingData?>?>() {}.type
        val trackingDataList = jsonChat.fromJson<Any>(jsonObject?.get("tracking_data"), listType) as? List<BaseTrackingData?>

        // The media payload sits under the key named by "type"; only "media" is mapped
        val typeString = type?.asString
        var mediaPrototype: Media? = null
        if (typeString != null) {
            val mediaJson = json?.asJsonObject?.get(typeString)
            // For example, type "media" reads the "media" key into a Media. Any other type leaves
            // mediaData null, as does a null getGson().
            val mediaClass = if (typeString == "media") Media::class.java else null
            if (mediaClass != null) {
                mediaPrototype = AtomicLibInit.getGson()?.fromJson(mediaJson, mediaClass)
            }
        }

        return MediaOverlay(
            id = id?.asString,
            type = type?.asString,
            mediaData = mediaPrototype,
            collapsedData = collapsedData,
            expandedData = expandedData,
            expandButton = expandButton,
            dismissButton = dismissButton,
            muteButton = muteButton
        ).apply {
            this.trackingDataList = trackingDataList
        }
    }
}
