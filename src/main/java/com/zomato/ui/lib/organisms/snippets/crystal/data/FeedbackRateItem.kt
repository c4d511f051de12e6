/*
 * Models one feedback option: a type string, a payload whose class depends on that type, a post
 * key and a mutable selected flag.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Gson builds this class through the named deserializer, which picks the payload class from the
 * type key.
 */
@JsonAdapter(FeedbackRateItemDeserializer::class)
data class FeedbackRateItem(
    val type: String? = null,
    val data: Any? = null,
    val postKey: String? = null,
    var selected: Boolean = false
) : BaseTrackingData(), Serializable {
    /**
     * JSON keys and type values read by the deserializer; each type value also names the nested
     * key that holds the payload.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_IMAGE = "image"
        const val TYPE_EMOJI = "emoji"
        const val TYPE_TAG = "tag"
        const val TYPE_TAG_V2 = "tag_v2"
        const val POST_KEY = "post_key"
        const val TRACKING_DATA = "tracking_data"
    }
}
