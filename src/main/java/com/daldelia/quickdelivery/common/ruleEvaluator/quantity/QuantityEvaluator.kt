/*
 * Evaluates integer count rules the way the pricing evaluator does, but truncates values to Int
 * before both operands are compared as doubles.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.quantity

import com.calvizo.calvizoCommonsKit.utils.extensions.isComparisonSatisfied
import com.calvizo.calvizoCommonsKit.utils.extensions.toDoubleOrZero
import com.daldelia.quickdelivery.common.ruleEvaluator.base.Evaluator
import com.daldelia.quickdelivery.common.utils.CommonUtils

class QuantityEvaluator : Evaluator<Any, QuantityDataHolder> {

    private val dataHolder: QuantityDataHolder = QuantityDataHolder()

    override fun getDataHolder(): QuantityDataHolder = dataHolder

    override fun compare(operator: String, v1: Any, v2: String): Boolean {
        val firstValue = (v1 as Number).toInt()
        return operator.isComparisonSatisfied(toDoubleOrZero(firstValue), toDoubleOrZero(v2))
    }

    override fun resolveValue(identifier: String, addedPaymentIds: List<String>?): Any {
        val baseValue = dataHolder.values[identifier] ?: return 0
        // The Double sum is truncated toward zero before it is subtracted. For example, values
        // {items: 7, p1: 2, p2: 1} with ids [p1, p2] gives 7 - 3 = 4. A missing identifier returns
        // 0.
        val sumOfKeys = CommonUtils.sumValuesForKeys(dataHolder.values, addedPaymentIds).toInt()
        return baseValue - sumOfKeys
    }
}
