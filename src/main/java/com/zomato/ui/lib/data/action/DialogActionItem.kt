/*
 * Describes one dialog button with its type, text, deeplink and click action, all optional, and
 * checks whether it uses the default behaviour.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DialogActionItem(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("click_action") @Expose val clickActionItemData: ActionItemData? = null
) : Serializable {

    /**
     * Returns true for a null, empty or whitespace-only type, or for DEFAULT in any casing, such
     * as "default".
     */
    fun isDefaultAction(): Boolean =
        type.isNullOrBlank() || type.equals("DEFAULT", ignoreCase = true)
}
