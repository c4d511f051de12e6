/*
 * Payload for opening a filter screen: an optional url plus the action lists for the apply and
 * clear buttons, each read by Gson.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OpenFilterActionData(
    @Expose @SerializedName("url")
    val url: String? = null,
    @Expose @SerializedName("apply_btn_actions")
    val applyBtnActions: List<ActionItemData>? = null,
    @Expose @SerializedName("clear_btn_actions")
    val clearBtnActions: List<ActionItemData>? = null
) : Serializable {

    /**
     * This override replaces the generated data-class toString, so a newly added field stays out
     * of the output until it is added here.
     */
    override fun toString(): String {
        return "OpenFilterActionData(url=$url, applyBtnActions=$applyBtnActions, clearBtnActions=$clearBtnActions)"
    }
}
