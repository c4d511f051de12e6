/*
 * Gson-mapped wrapper for a nullable list of ActionItemData under the actions key; an absent key
 * yields null, not an empty list.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PostCartDbUpdateActionData(
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null
) : Serializable
