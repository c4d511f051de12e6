/*
 * Holds results keyed by snippet id in a concurrent map and is Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class DebounceFetchApiState(
    val stateMap : ConcurrentHashMap<String , Any?> = ConcurrentHashMap()
) : Serializable {
    companion object
}
