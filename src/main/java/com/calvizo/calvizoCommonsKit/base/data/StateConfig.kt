/*
 * Pairs a state identifier with an untyped payload; the attached Gson adapter reads both and
 * chooses the payload's type from the identifier.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateConfigDeserializer::class)
data class StateConfig(
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null,
    var data: Any? = null
) : Serializable {
    companion object {
        const val IDENTIFIER = "identifier"
    }
}
