/*
 * Models one story item for Gson: background, timed media, share and toggle controls, top and
 * bottom containers, tracking and stickers. Each element of "stickers" goes through
 * StickerDeserializer, because its payload sits under a key named by its own type. The
 * deserializer reads the type, parses that payload and the "layout" object, and wraps both in
 * StickerData. A missing piece, unmapped type or exception gives null for that sticker.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.init.UiLibBridge
import java.io.Serializable
import java.lang.reflect.Type

data class ZStoryType3Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("center_on_icon") val centerOnIcon: IconData? = null,
    @Expose @SerializedName("center_off_icon") val centerOffIcon: IconData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoryBottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: ZStoriesTopContainer? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("stickers") val stickerData: List<StickerData>? = null
): BaseTrackingData(), Serializable {
    /**
     * The annotation makes Gson hand every StickerData element to StickerDeserializer, so these
     * fields carry no serialized names.
     */
    @JsonAdapter(StickerDeserializer::class)
    class StickerData(
        val type: String,
        val data: Any,
        val stickerLayoutData: StickerLayoutData
    ): Serializable {
        /**
         * Read from a sticker's "layout" object; each field is null when its key is absent.
         */
        class StickerLayoutData(
            @Expose @SerializedName("top_margin") val topMarginPercentage: Float? = null,
            @Expose @SerializedName("left_margin") val leftMarginPercentage: Float? = null,
            @Expose @SerializedName("width_percentage") val stickerWidth: Float? = null,
            @Expose @SerializedName("height_percentage") val stickerHeight: Float? = null,
            @Expose @SerializedName("rotation") val rotation: Float? = null
        ): Serializable
    }

    class StickerDeserializer: JsonDeserializer<Any?> {
        companion object {
            private const val TYPE = "type"
            private const val LAYOUT = "layout"
        }

        /**
         * Expects an object shaped like {"type":"image","image":{...},"layout":{...}}, where the
         * payload key equals the type string.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
           return try {
               // A non-object element, such as an array, makes the cast give null, so the result
               // is null without an exception.
               val jsonObject = json as? JsonObject
               jsonObject?.let {
                   val type = jsonObject.get(TYPE)?.asString
                   type?.let {
                       val layoutElement = jsonObject.get(LAYOUT)
                       layoutElement?.let {
                           // Looked up by the type value itself, so for "image" this reads the
                           // "image" key.
                           val dataElement = jsonObject.get(type)
                           // Only "image" maps to a class; any other type leaves this null and the
                           // whole result null.
                           val entityClass = when (type) {
                               "image" -> ImageData::class.java
                               else -> null
                           }
                           entityClass?.let {
                               val gson = GsonProvider.getChatGson()
                               val data = gson.fromJson(dataElement, entityClass)
                               data?.let {
                                   // The layout is parsed only after the payload parses to a
                                   // non-null value.
                                   val layoutData = gson.fromJson(layoutElement, StickerData.StickerLayoutData::class.java)
                                   layoutData?.let {
                                       StickerData(type, data, layoutData)
                                   }
                               }
                           }
                       }
                   }
               }
           } catch (e: Exception) {
               // Covers failures such as a "type" value that is an object, where asString throws;
               // nothing is logged if no delegate is set.
               UiLibBridge.delegate?.logException(e)
               null
           }
        }
    }
}
