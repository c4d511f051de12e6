/*
 * Combines child rules under an AND or OR operator. Each child's data is evaluated to a boolean,
 * and the results are folded according to the type field. A missing rule list or an unknown type
 * makes the rule invalid.
 */
package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rule type: Nested Operations
 * (Nest other operations to form a compound rule)
 */

data class NestedOperationRuleData(
    /**
     * can be OPERATION_AND or OPERATION_OR
     */
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("rules")
    @Expose
    val rules: List<RuleModel>? = null
) : IRuleData {
    override fun getValidity(input: Any?): Boolean {
        return rules?.let { rules ->
            // String keys of the map entries in the input list, if the input is a list
            val validity = (input as? List<*>)?.mapNotNull {
                (it as? Map.Entry<*, *>)?.key as? String
            }?.toSortedSet()

            // When the input is a list, each child is tried first against the sorted set of
            // map-entry string keys, which is the shape ValidityOperationData expects. It is then
            // tried against the raw input, and passing either one counts.
            val results = if (validity != null) {
                rules.map {
                    if (it.data?.getValidity(validity) == true) {
                        return@map true
                    } else if (it.data?.getValidity(input) == true) {
                        return@map true
                    } else {
                        return@map false
                    }
                }
            } else {
                rules.map { it.data?.getValidity(input) == true }
            }

            // An empty rule list passes under AND but fails under OR, and a child with null data
            // counts as false.
            results.let { results ->
                when (type) {
                    ValidityOperationData.OPERATION_AND -> results.all { it }
                    ValidityOperationData.OPERATION_OR -> results.contains(true)
                    else -> false
                }
            }
        } ?: false
    }

    override fun toString(): String {
        return "NestedOperationRuleData(type=$type, rules=$rules)"
    }
}
