package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a pill looks in each of its states, and its current state: "selected", "unselected" or
 * "disabled" (a disabled pill ignores taps).
 */
data class SelectionConfigData(
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("selected") @Expose val selectedConfig: SelectionConfig? = null,
    @SerializedName("unselected") @Expose val unselectedConfig: SelectionConfig? = null,
    @SerializedName("disabled") @Expose val disabledConfig: SelectionConfig? = null,
) : Serializable
