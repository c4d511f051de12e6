/*
 * Serializable action payload pairing a snippet's identification data with an untyped, mutable
 * state value.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData

import java.io.Serializable

data class RevertSnippetStateData(
    @SerializedName("identity") @Expose val identificationData: IdentificationData,
    @SerializedName("state") @Expose var state: Any?,
) : Serializable {
    /**
     * No backing field, so this constant tag is left out of serialization.
     */
    val type: String
        get() = "revert_snippet_state"
}
