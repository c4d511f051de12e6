package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a "pair" card segment: key and value rows, with the [margin] ("small" or "medium")
 * around them.
 */
data class ZiaBotCardSegmentContentResponse(
    @SerializedName("margin")
    @Expose
    val margin: String? = null,
    @SerializedName("items")
    @Expose
    val items: List<Item>? = null
) : Serializable {

    /**
     * One row of the segment; a row without a key or a value is not shown.
     */
    data class Item(
        @SerializedName("key")
        @Expose
        val key: TextData? = null,
        @SerializedName("value")
        @Expose
        val value: TextData? = null
    ) : Serializable
}
