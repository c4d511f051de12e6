/*
 * Holds a state name together with a payload whose type depends on that name, both filled in by
 * StateTypeDeserializer.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateTypeDeserializer::class)
data class StateTypeBasedData(
    @Expose @SerializedName(STATE) val state: String? = null,
    var data: Any? = null
) : Serializable {
    companion object {
        const val STATE = "state"
    }
}
