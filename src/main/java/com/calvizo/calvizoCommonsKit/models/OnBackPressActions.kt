/*
 * Carries an optional list of action items, parsed from the JSON key "actions", as a Serializable
 * value.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OnBackPressActions(
    @Expose @SerializedName("actions") val actions: List<ActionItemData>? = null
) : Serializable
