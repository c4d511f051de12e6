/*
 * Holds the ids of the forms to send and the actions that go with them.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class SendFormActionData(
        @Expose @SerializedName("actions") val actions: List<ActionItemData>? = null,
        @Expose @SerializedName("form_ids") val formIds: List<String>? = null
) {
    /**
     * This empty companion lets extension functions be called on SendFormActionData itself.
     */
    companion object
}
