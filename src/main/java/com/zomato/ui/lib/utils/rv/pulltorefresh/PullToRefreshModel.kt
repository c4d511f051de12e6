/*
 * Holds a pull-to-refresh snippet's type string and its deserialized data.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class only through PullToRefreshDeserializer, which sets type and data itself.
 */
@JsonAdapter(PullToRefreshDeserializer::class)
class PullToRefreshModel(
        @SerializedName("type")
        @Expose
        private val type: String? = null,

        @SerializedName("data")
        @Expose
        val data: Any? = null
) {
        companion object
}
