/*
 * Watches a flow of deeplink strings and, when one targets login, puts the login screen into a
 * loading state, starts a token fetch and clears the deferred deeplink state.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.extensions.getHostOrFirstSegment
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.deferreddeeplink.actions.DeferredDeeplinkAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun FragmentLogin.collectDeeplinks(deeplinkFlow: Flow<String?>) {
    // collectLatest cancels the handling of an older value once a newer one arrives; a null value
    // skips the block because the safe call makes the comparison false.
    deeplinkFlow.collectLatest { host ->
        if (host?.getHostOrFirstSegment() == "login") {
            isSetupDone = true
            showLoadingOverlay()
            // Launched in lifecycleScope rather than inside the collector, so a newer deeplink
            // cancelling this block does not cancel the fetch.
            lifecycleScope.launch { getZToken() }
            getDefaultPreferencesManager().dispatch(
                    DeferredDeeplinkAction.ClearState)
        }
    }
}
