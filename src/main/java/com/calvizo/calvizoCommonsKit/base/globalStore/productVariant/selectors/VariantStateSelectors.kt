package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors

import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.VariantState
import java.util.concurrent.ConcurrentHashMap

/**
 * Falls back to a new empty state when the key is absent or holds another type, so callers never
 * get null.
 */
fun Map<String, Any?>.selectVariantState(): VariantState {
    return this[VariantState.TYPE] as? VariantState ?: VariantState(ConcurrentHashMap(), ConcurrentHashMap())
}

/**
 * The selectors of this file for callers that reach them as `VariantStateSelectors.x(state)`.
 */
object VariantStateSelectors {

    @JvmStatic
    fun selectVariantState(state: Map<String, Any?>): VariantState = state.selectVariantState()
}
