/*
 * Serializable slice holding a set of one-time string keys, stored under TYPE.
 */
package com.calvizo.calvizoCommonsKit.store.volatileData.state

import java.io.Serializable

data class OneTimeIdentifierState(
    val volatileDataSet: HashSet<String> = hashSetOf()
) : Serializable {
    companion object {
        const val TYPE = "ONE_TIME_ACTION_STATE"
    }
}
