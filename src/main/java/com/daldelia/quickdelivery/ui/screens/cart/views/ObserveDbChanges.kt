package com.daldelia.quickdelivery.ui.screens.cart.views

import com.calvizo.calvizoCommonsKit.utils.StoreUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun observeDbChanges(callback: () -> Unit) {
  // Only the select's second element, the state flow, is collected; collectLatest restarts the
  // body on every emission.
  StoreUtils.getStore().select { state -> state.globalSnippetListState }.second.collectLatest {
    // A newer emission within this window cancels the pending callback
    delay(50)
    callback.invoke()
  }
}
