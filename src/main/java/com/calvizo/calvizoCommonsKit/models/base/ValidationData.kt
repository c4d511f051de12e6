/*
 * Pairs an optional validation rule with a list of actions, read from JSON as a serializable
 * model.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Either field stays null when its key is missing from the JSON.
 */
data class ValidationData(@SerializedName("rule") @Expose val rule: RuleModel? = null,
                          @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null) : Serializable
