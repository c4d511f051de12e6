/*
 * A Gson-mapped, serializable pairing of toggle button data with an optional container animation.
 * Both fields are nullable and default to null, and toString prints both in a fixed readable form.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

data class ToggleButtonContainer(
    @Expose @SerializedName("toggle_button") val toggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("animation") val animation: ContainerAnimationData? = null
) : Serializable {

    override fun toString(): String {
        return "ToggleButtonContainer(toggleButton=$toggleButton, animation=$animation)"
    }
}
