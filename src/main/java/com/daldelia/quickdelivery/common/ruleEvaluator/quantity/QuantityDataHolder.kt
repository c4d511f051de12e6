/*
 * Holds a concurrent map from string identifiers to integer counts; the data property returns that
 * same map as values.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.quantity

import com.daldelia.quickdelivery.common.ruleEvaluator.base.DataProvider
import java.util.concurrent.ConcurrentHashMap

class QuantityDataHolder : DataProvider<Int> {

    val values: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    override val data: ConcurrentHashMap<String, Int> get() {
        return values
    }
}
