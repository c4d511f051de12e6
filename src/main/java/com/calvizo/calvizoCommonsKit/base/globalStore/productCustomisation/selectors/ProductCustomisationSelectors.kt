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
