/*
 * Holds a parsed rule set: a RuleBlock of rules, upper and lower MOV bounds, a version, a rule
 * state, a UI state id and a list of identifiers to exclude. It serves as both widget data and a
 * list item.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.evaluator.RuleBlock
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RuleSetBlock(
    @Expose @SerializedName("rules") val ruleBlock: RuleBlock? = null,
    @Expose @SerializedName("upper_mov") val upperMovBound: Double? = 0.0,
    @Expose @SerializedName("lower_mov") val lowerMovBound: Double? = 0.0,
    @Expose @SerializedName("version") val version: Double? = null,
    @Expose @SerializedName("rule_state") val ruleState: String? = null,
    @Expose @SerializedName("ui_state_id") val state: String? = null,
    @Expose @SerializedName("exclude_identifiers") val excludeIdentifiers: List<String>? = null,
) : BaseWidgetData(), UniversalRvData
