/*
 * Exposes one of CartViewModel's helpers through a no-argument function: kind 0 yields the cart
 * payment interactions, 1 the payment handler, and any other value the polling data handler, read
 * afresh on each call.
 */
package com.daldelia.quickdelivery.ui.screens.cart;

import kotlin.jvm.functions.Function0;

public final class CartViewModelProvider implements Function0 {
  public final int kind;
  public final CartViewModel viewModel;

  public CartViewModelProvider(CartViewModel cartViewModel, int kind) {
    this.kind = kind;
    this.viewModel = cartViewModel;
  }

  @Override
  public final Object invoke() {
    CartViewModel cartViewModel = this.viewModel;
    switch (this.kind) {
      case 0:
        return cartViewModel.getCartPaymentInteractions();
      case 1:
        return cartViewModel.getPaymentHandler();
      default:
        return cartViewModel.getPollingDataHandler();
    }
  }
}
