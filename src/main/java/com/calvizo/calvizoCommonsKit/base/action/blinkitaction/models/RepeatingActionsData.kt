/*
 * Serializable Gson model pairing an identifier and a duration with a list of actions; every field
 * is nullable with a null default, so any key missing from the JSON leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RepeatingActionsData(
    @Expose
    @SerializedName("id")
    val id: IdentificationData? = null,

    @Expose
    @SerializedName("duration")
    val duration: Long? = null,

    @Expose
    @SerializedName("actions")
    val actions: List<ActionItemData>? = null
) : Serializable
