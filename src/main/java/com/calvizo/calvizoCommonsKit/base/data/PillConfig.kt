/*
 * Pairs a pill's state name with its payload, and the class-level adapter sends all Gson parsing
 * through PillStateTypeDeserializer.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(PillStateTypeDeserializer::class)
data class PillConfig(

    @SerializedName(value = STATE)
    @Expose
    val state: String? = null,

    var data: Any? = null

): Serializable {
    companion object {
        /**
         * The deserializer reads the state name under this key.
         */
        const val STATE: String = "state"
    }
}
