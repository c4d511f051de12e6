/*
 * Carries a dismiss action type, a click action and a time in seconds, read by Gson from the JSON
 * keys dismiss_action_type, click_action and time; every field is a mutable, nullable var.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AutoDismissData(
    @SerializedName("dismiss_action_type")
    @Expose
    var dismissActionType: String? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("time")
    @Expose
    var timeInSeconds: Int? = null,
) : Serializable {
    companion object {
        const val NEGATIVE = "negative"
        const val POSITIVE = "positive"
    }
}
