/*
 * Gson-mapped model that pairs a RuleBlock with a list of actions, a state string and
 * identification data read from the "identity" key.
 */
package com.calvizo.calvizoCommonsKit.models.interaction

import com.calvizo.calvizoCommonsKit.models.evaluator.RuleBlock
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The rule block is parsed from either "rule" or "rules". Only identificationData is a var, so it
 * can be reassigned after parsing through IdentificationDataHolder.
 */
data class RuleValidationData(
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null,
    @SerializedName(
        value = "rule",
        alternate = ["rules"]
    )
    @Expose
    val ruleBlock: RuleBlock? = null,
    @SerializedName("state")
    @Expose
    val state: String? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null
) : Serializable, IdentificationDataHolder
