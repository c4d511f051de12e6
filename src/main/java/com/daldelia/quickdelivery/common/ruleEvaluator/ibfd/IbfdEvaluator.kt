/*
 * Evaluates set-membership rules. resolveValue looks up the string set stored under an identifier
 * in this evaluator's own holder, returning an empty set when the identifier is absent, and
 * compare checks whether a rule string is in or not in that set.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.ibfd

import com.daldelia.quickdelivery.common.ruleEvaluator.base.Evaluator

class IbfdEvaluator : Evaluator<Any, IbfdDataHolder> {

    private val dataHolder: IbfdDataHolder = IbfdDataHolder()

    override fun getDataHolder(): IbfdDataHolder = dataHolder

    override fun compare(operator: String, v1: Any, v2: String): Boolean {
        val set = v1 as Set<*>
        return when (operator) {
            "in" -> set.contains(v2)
            "not_in" -> !set.contains(v2)
            else -> false // Invalid operator
        }
    }

    override fun resolveValue(identifier: String, addedPaymentIds: List<String>?): Any {
        return dataHolder.values[identifier] ?: emptySet<String>() // Default to empty set
    }
}
