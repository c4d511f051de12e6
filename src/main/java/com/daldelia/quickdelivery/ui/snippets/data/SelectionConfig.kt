/*
 * Holds selection flags that Gson reads from the is_selected, show_selected and show_animation
 * keys. showSelected defaults to true, and only the animation flag is mutable.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelectionConfig(
    @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
    @SerializedName("show_selected") @Expose val showSelected: Boolean? = true,
    @SerializedName("show_animation") @Expose var shouldShowAnimation: Boolean = false
) : Serializable
