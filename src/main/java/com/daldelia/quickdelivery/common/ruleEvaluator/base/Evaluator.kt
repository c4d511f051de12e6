/*
 * Defines an evaluator over values of type T with a data holder H. matchCondition first resolves
 * the identifier to a value, passing the exclusions on, and then compares that value with the
 * expected string using the operator.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.base

interface Evaluator<T, H> {
    fun getDataHolder(): H
    fun compare(operator: String, actualValue: T, expectedValue: String): Boolean
    fun resolveValue(identifier: String, excludes: List<String>?): T
    fun matchCondition(
        operator: String,
        identifier: String,
        expectedValue: String,
        excludeIdentifiers: List<String>?
    ): Boolean {
        val resolvedValue =
            resolveValue(identifier, excludeIdentifiers)
        return compare(operator, resolvedValue, expectedValue)
    }
}
