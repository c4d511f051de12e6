package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Prefix icons of a switch item of the type 34 snippet: the one shown while the switch is applied
 * and the one shown while it is not.
 */
data class SwitchIconConfigData(
    @Expose @SerializedName("selected_prefix_icon") val selectedPrefixIcon: IconData? = null,
    @Expose @SerializedName("default_prefix_icon") val defaultPrefixIcon: IconData? = null
) : Serializable
