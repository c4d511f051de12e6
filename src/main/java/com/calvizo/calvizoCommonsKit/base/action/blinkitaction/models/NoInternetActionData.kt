/*
 * Holds two optional action lists: success actions under "actions" and failure actions under
 * "failure_actions".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class NoInternetActionData (
    @SerializedName(ACTIONS) @Expose val successActions: List<ActionItemData>? = null,
    @SerializedName(FAILURE_ACTIONS) @Expose val failureActions: List<ActionItemData>? = null) : Serializable {

    companion object {
        const val ACTIONS = "actions"
        const val FAILURE_ACTIONS = "failure_actions"
    }
}
