/*
 * Holds a Gson-read request to set the enabled flag of the snippets listed by id, along with an
 * optional list of actions read from "disabled_actions".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class UpdateSnippetStateData(
    @Expose @SerializedName("ids") val ids: List<String>? = null,
    @Expose @SerializedName("is_enabled") val isEnabled : Boolean? = null,
    @Expose @SerializedName("disabled_actions") val disabledActions : List<ActionItemData>? = null
) : Serializable
