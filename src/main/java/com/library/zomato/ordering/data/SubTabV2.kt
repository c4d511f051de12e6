/*
 * Holds a sub tab's type string and its payload, which Gson builds through SubTabV2Deserializer.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SubTabV2Deserializer::class)
data class SubTabV2(
    @SerializedName(value = TYPE)
    @Expose
    val subTabType: String?,
    val data: Any?
) : Serializable {
    companion object {
        /**
         * JSON key for the type, also read by the deserializer.
         */
        const val TYPE = "type"
    }

}
