package com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.selectors

import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState

object ProductCustomisationSelectors {
    @JvmStatic
    fun Map<String, Any?>.findProductCustomisationState(productId: Int?): ProductCustomisationState {
        // A missing key or a value of another type both yield an empty default state, so callers
        // never get null.
        return this[ProductCustomisationState.buildStateKey(productId)] as? ProductCustomisationState ?: ProductCustomisationState()
    }
}

/**
 * The customisation state stored for a product; a missing or mistyped entry gives an empty
 * default state, never null.
 */
fun Map<String, Any?>.findProductCustomisationState(productId: Int?): ProductCustomisationState =
    this[ProductCustomisationState.buildStateKey(productId)] as? ProductCustomisationState ?: ProductCustomisationState()

/**
 * The same as preferencesMap.findProductCustomisationState(pageId), with the map passed in.
 */
@JvmName("findProductCustomisationStateIn")
fun findProductCustomisationState(preferencesMap: Map<String, Any?>, pageId: Int?): ProductCustomisationState =
    preferencesMap.findProductCustomisationState(pageId)
