/*
 * Carries one success action and an optional list of secondary success actions, each an
 * ActionItemData read from JSON.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * updateSectionAction is filled from the key success_action, not a key matching its own name; both
 * properties default to null when absent.
 */
data class OpenAppRatingAction(
    @SerializedName("success_action")
    @Expose
    val updateSectionAction: ActionItemData? = null,
    @SerializedName("secondary_success_actions")
    @Expose
    val secondarySuccessActions: ArrayList<ActionItemData>? = null,
) : Serializable
