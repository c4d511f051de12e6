/*
 * Holds the bottom container's state as Gson-mapped, Serializable data: ConfigOptions keyed by
 * name, plus a mutable current state string.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("state_map") @Expose val stateMap: Map<String, ConfigOptions?>? = null,
    @SerializedName("current_state") @Expose var currentState: String? = null
) : Serializable
