/*
 * Holds a concurrent map from string identifiers to Double amounts; the data property returns that
 * same map as values.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.pricing

import com.daldelia.quickdelivery.common.ruleEvaluator.base.DataProvider
import java.util.concurrent.ConcurrentHashMap

class PricingDataHolder : DataProvider<Double> {

    val values: ConcurrentHashMap<String, Double> = ConcurrentHashMap()

    override val data: ConcurrentHashMap<String, Double> get() {
        return values
    }
}
