/*
 * Dispatches an app-info request action carrying the current cart id to the default preferences
 * manager.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import timber.log.Timber

internal fun makeAppInfoCall() {
    try {
        getDefaultPreferencesManager().dispatch(
            InformationStripRulesAction.MakeAppInfoCall(CartDataProvider.getCartId()))
    } catch (e: Exception) {
        // Any exception is only logged, so callers are never told the dispatch failed.
        Timber.d(e)
    }
}
