/*
 * Holds a concurrent map from string identifiers to sets of strings; the data property returns
 * that same map instance as values.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.ibfd

import com.daldelia.quickdelivery.common.ruleEvaluator.base.DataProvider
import java.util.concurrent.ConcurrentHashMap

class IbfdDataHolder : DataProvider<Set<String>> {

    val values: ConcurrentHashMap<String, Set<String>> = ConcurrentHashMap()

    override val data: ConcurrentHashMap<String, Set<String>> get() {
        return values
    }
}
