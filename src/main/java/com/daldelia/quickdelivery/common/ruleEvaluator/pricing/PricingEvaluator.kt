/*
 * Evaluates numeric price rules. resolveValue reads an amount from this evaluator's own holder,
 * and compare checks it against a rule operand that is parsed from a string.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.pricing

import com.calvizo.calvizoCommonsKit.utils.extensions.isComparisonSatisfied
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.daldelia.quickdelivery.common.ruleEvaluator.base.Evaluator
import com.daldelia.quickdelivery.common.utils.CommonUtils

class PricingEvaluator : Evaluator<Any, PricingDataHolder> {

    private val dataHolder: PricingDataHolder = PricingDataHolder()

    override fun getDataHolder(): PricingDataHolder = dataHolder

    override fun compare(operator: String, v1: Any, v2: String): Boolean {
        val firstValue = (v1 as Number).toDouble()
        return operator.isComparisonSatisfied(firstValue, toDoubleOrZero(v2))
    }

    override fun resolveValue(identifier: String, addedPaymentIds: List<String>?): Any {
        val baseValue = dataHolder.values[identifier] ?: return 0.0
        // Subtracts the amounts stored under the added payment ids from the base amount. For
        // example, values {total: 500.0, p1: 120.0} with ids [p1] gives 380.0. A missing
        // identifier returns 0.0 and nothing is subtracted.
        return baseValue - CommonUtils.sumValuesForKeys(dataHolder.values, addedPaymentIds)
    }
}
