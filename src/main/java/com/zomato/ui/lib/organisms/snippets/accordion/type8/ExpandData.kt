/*
 * Pairs the button and container shown for one expand/collapse state. ExpandCollapseConfig uses it
 * for both expanded_data and collapsed_data.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ExpandData(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("container")
    @Expose
    val container: ExpandDataContainer? = null
) : Serializable {
    /**
     * A null property prints as "null".
     */
    override fun toString(): String {
        return "ExpandData(button=$button, container=$container)"
    }
}
