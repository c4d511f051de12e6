/*
 * Pairs an API type string with a payload whose class depends on that type; APIDataDeserialiser
 * builds it.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(APIDataDeserialiser::class)
data class APIData(
    @SerializedName(TYPE) @Expose val apiType : String? = null,
    val data : Any? = null
) : Serializable {
    companion object {
        /**
         * The deserialiser also reads the type field under this key.
         */
        const val TYPE = "type"
    }
}
