/*
 * Holds a map from string keys to lists of rule-validation data, which Gson reads from the
 * "snippet_rule_set_map" key.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveRuleSetActionData(
    @Expose @SerializedName("snippet_rule_set_map") val snippetRuleSetMap: HashMap<String, List<RuleValidationData>>? = null
)
