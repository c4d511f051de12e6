/*
 * Gson-mapped payload that pairs an observer type with the action items to run for it; either key
 * may be absent and then stays null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ObserversData(
    @Expose @SerializedName("type")
    val type: ObserversType?,
    @Expose @SerializedName("actions")
    val actions: List<ActionItemData>? = null
) : Serializable
