/*
 * Carries a list of action items, along with a page name and a type, read from the JSON keys
 * page_name, type and actions.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The list itself may be null, and so may each entry in it.
 */
data class SplitActionsData(
    @Expose @SerializedName("page_name") val pageName: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("actions") val actions: List<ActionItemData?>? = null
) : Serializable
