package com.daldelia.quickdelivery.common.ruleEvaluator.quantity

import com.daldelia.quickdelivery.common.ruleEvaluator.base.DataProvider
import java.util.concurrent.ConcurrentHashMap

class QuantityDataHolder : DataProvider<ConcurrentHashMap<String, Int>> {

    /**
     * Shared mutable map read by QuantityEvaluator; writes here take effect on the next
     * resolveValue call.
     */
    val values: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    override fun getData(): ConcurrentHashMap<String, Int> {
        return values
    }
}
