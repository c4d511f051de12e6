/*
 * Carries the ids of pending delayed actions to cancel, read from "interaction_ids". The list
 * stays null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CancelPendingDelayedActionData(
    @Expose
    @SerializedName("interaction_ids")
    val interactionIdList: List<String>? = null
) : Serializable {

    val type: String
        get() = "cancel_pending_delayed_actions"
}
