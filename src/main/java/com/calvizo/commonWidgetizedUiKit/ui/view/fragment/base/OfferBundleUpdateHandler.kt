/*
 * Subscribes the fragment to offer-specific state and sends every emitted value to a
 * BundleOfferFlowCollector.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends while the flow is collected. The calling scope is passed on as the collector's scope.
 */
internal suspend fun CoroutineScope.observeBundleOffer(
    fragment: BaseCwFragment<*>,
    offerId: String,
) {
    // The cast is unchecked, so each emitted value is taken to be a List<CartItemUiData> or null.
    defaultPreferencesManager
        .subscribe(
            fragment,
            StateSelectorFunction(offerId, 7)
        )
        .second
        .collect(
            @Suppress("UNCHECKED_CAST")
            (BundleOfferFlowCollector(fragment, offerId, this) as FlowCollector<Any?>)
        )
}
