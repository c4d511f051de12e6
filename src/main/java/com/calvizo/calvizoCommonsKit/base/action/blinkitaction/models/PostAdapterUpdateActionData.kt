/*
 * Gson-mapped wrapper for a nullable list of ActionItemData read from the actions key; a missing
 * key leaves the list null rather than empty.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PostAdapterUpdateActionData(
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null
) : Serializable
