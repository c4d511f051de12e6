/*
 * Gives an evaluator's data holder a concurrent map keyed by string identifiers.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.base

import java.util.concurrent.ConcurrentHashMap

interface DataProvider<T> {
    val data: ConcurrentHashMap<String, T>
}
