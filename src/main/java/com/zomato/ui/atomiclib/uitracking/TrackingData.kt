/*
 * Models one tracking entry as a table name, a common payload string and the per-event payloads
 * held in EventNames. Gson reads EventNames through EventNamesDeserializer, which puts the tap,
 * impression and served values into their own fields. Any other key with a primitive value goes
 * into extraEventNames. getPayload looks up an event type the same way: the three fixed types come
 * from their fields, and anything else, such as the other companion constants, comes from the
 * extra map.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type
import java.util.HashMap

/*
The tracking model class for all types of trackings and the event names.
* */
data class TrackingData(
        @SerializedName("table_name")
        @Expose
        val tableName: String? = null,
        @SerializedName("payload")
        @Expose
        var commonPayload: String? = null,
        @SerializedName("event_names")
        @Expose
        val eventNames: EventNames? = null
): Serializable {

    /**
     * Reading EventNames from JSON goes through EventNamesDeserializer rather than through Gson's
     * default field mapping.
     */
    @JsonAdapter(EventNamesDeserializer::class)
    class EventNames(
            @SerializedName("tap")
            @Expose
            var tapPayload: String? = null,
            @SerializedName("impression")
            @Expose
            var impressionPayload: String? = null,
            @SerializedName("served")
            @Expose
            var servePayload: String? = null,
            /*
            This will include all other fields of the event names json object that is not included above.
            * */
            var extraEventNames: MutableMap<String, String>? = null
    ) : Serializable {

        /**
         * For example, getPayload("copy") returns extraEventNames["copy"], and it returns null
         * when that map was never created.
         */
        fun getPayload(type: String): String? = when (type) {
            TAP -> tapPayload
            IMPRESSION -> impressionPayload
            SERVED -> servePayload
            else -> extraEventNames?.get(type)
        }

        companion object {
            const val COPY = "copy"
            const val PLAY = "play"
            const val PAUSE = "pause"
            const val START = "start"
            const val SUCCESS = "success"
            const val FAILURE = "failure"
            const val TEXT_FIELD_FILLED = "text_field_filled"
            const val APPLY_CLICKED = "apply_click"
            const val GENERIC = "generic"
            const val ON_SCRATCH = "scratch"
            const val SCROLL = "scroll"
            const val COMPLETED = "completed"
            const val PAGE_SUCCESS = "page_success"
            const val PAGE_DISMISS = "page_dismiss"
            const val TAP = "tap"
            const val SERVED = "served"
            const val IMPRESSION = "impression"
        }

    }

    class EventNamesDeserializer : JsonDeserializer<EventNames> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventNames {
            // If json is null the result is an empty EventNames, and if json is present but is not
            // a JSON object, asJsonObject throws.
            val json = json?.asJsonObject
            val extraEventNames = EventNames()
            json?.entrySet()?.forEach { entry ->
                entry.key?.let { key ->
                    when (key) {
                        // For the three fixed keys a JSON null clears the field, and any other
                        // value is read with asString.
                        EventNames.SERVED -> {
                            extraEventNames.servePayload = entry.value?.takeIf { !it.isJsonNull }?.asString
                        }

                        EventNames.TAP -> {
                            extraEventNames.tapPayload = entry.value?.takeIf { !it.isJsonNull }?.asString
                        }

                        EventNames.IMPRESSION -> {
                            extraEventNames.impressionPayload = entry.value?.takeIf { !it.isJsonNull }?.asString
                        }

                        else -> {
                            // Adding extra event payload if any
                            if(extraEventNames.extraEventNames == null){
                                // The map is created on the first unknown key even when that key's
                                // value is then skipped, so it can end up empty rather than null.
                                extraEventNames.extraEventNames = HashMap()
                            }
                            // Only JSON primitive values are kept; a null, nested object or array
                            // is skipped here, and a JSON null sets the known fields to null
                            // instead.
                            entry.value?.takeIf { it.isJsonPrimitive }?.asString?.let { value ->
                                extraEventNames.extraEventNames!!.put(entry.key, value)
                            }
                        }
                    }
                }
            }
            // Example: {"tap":"t1","copy":"c1","scroll":{}} yields tapPayload "t1" and
            // extraEventNames {"copy":"c1"}, and the scroll object is dropped.
            return extraEventNames

        }
    }
}
