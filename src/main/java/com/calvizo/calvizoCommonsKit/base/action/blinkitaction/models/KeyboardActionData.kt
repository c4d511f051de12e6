/*
 * Describes a keyboard action by an optional state and delay, which Gson reads from the "state"
 * and "delay" keys.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class KeyboardActionData(
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("delay") @Expose val delay: Long? = null
): Serializable {
    companion object {
        fun buildActionItem(state: String, delay: Long? = null): ActionItemData {
            // The companion builds an ActionItemData of type "keyboard_action" around a new
            // KeyboardActionData, passing Int.MIN_VALUE unchanged as the third argument.
            return ActionItemData("keyboard_action", KeyboardActionData(state, delay), Int.MIN_VALUE)
        }
    }
}
