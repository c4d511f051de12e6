/*
 * Groups the optional share icon, toggle button container and more icon into one Serializable
 * payload that Gson maps from matching snake_case keys.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class RightIconsContainer(@Expose @SerializedName("share_icon") val shareIcon: IconData ?= null,
                          @Expose @SerializedName("toggle_button_container") val toggleButtonContainer: ToggleButtonContainer ?= null,
                          @Expose @SerializedName("more_icon") val moreIcon: IconData ?= null) : Serializable {

    /**
     * Gives the same three fields, in the same format, that a generated data class toString would
     * give.
     */
    override fun toString(): String {
        return "RightIconsContainer(shareIcon=$shareIcon, toggleButtonContainer=$toggleButtonContainer, moreIcon=$moreIcon)"
    }

}
