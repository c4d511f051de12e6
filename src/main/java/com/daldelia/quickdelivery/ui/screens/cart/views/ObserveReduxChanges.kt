/*
 * Watches the cart container flow for a CartFragment and, whenever the cart has no items, clears
 * the cached cart data and then dismisses the bottom sheet through the fragment's click-action
 * handling.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DismissBottomSheetActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.collectLatest

suspend fun CartFragment.observeReduxChanges() {
  cartContainerFlow.collectLatest {
    // A null container, null item list and empty item list all count as an empty cart.
    if (it?.cartItems.isNullOrEmpty()) {
      CartDataProvider.clearCartData()
      handleClickActionEvent(
        ActionItemData(
          "dismiss_bottom_sheet",
          DismissBottomSheetActionData(null)
        )
      )
    }
  }
}
