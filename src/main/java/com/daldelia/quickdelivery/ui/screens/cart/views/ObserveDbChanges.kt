package com.daldelia.quickdelivery.ui.screens.cart.views

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun observeDbChanges(callback: () -> Unit) {
  // Only the second element of the pair from subscribeGlobal is collected; this call suspends as
  // long as that flow keeps emitting, so it needs a cancellable coroutine.
  getDefaultPreferencesManager().subscribeGlobal { state -> GlobalSnippetListSelectors.select(state) }.second.collectLatest {
    // A newer emission within this window cancels the pending callback
    delay(50)
    callback.invoke()
  }
}
