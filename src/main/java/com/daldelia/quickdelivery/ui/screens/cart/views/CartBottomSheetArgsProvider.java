/*
 * Supplies values for the cart bottom sheet and the payments-in-progress sheet through a
 * no-argument function chosen by kind. Kind 0 runs the cart sheet's content setup and returns
 * Unit. Kind 1 reads the CartBottomSheetDataModel stored under "fragment_data", and any other kind
 * reads the PaymentsInProgressData stored under "model". Kind 0 casts the fragment to
 * CartBottomSheetFragment, so it needs that class.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views;

import android.os.Build;
import android.os.Bundle;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartBottomSheetArgsProvider implements Function0 {
  public final int kind;
  public final BottomSheetDialogFragment fragment;

  public CartBottomSheetArgsProvider(BottomSheetDialogFragment bottomSheetDialogFragment, int kind) {
    this.kind = kind;
    this.fragment = bottomSheetDialogFragment;
  }

  @Override
  public final Object invoke() {
    PaymentsInProgressData paymentsInProgressData = null;
    BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
    switch (this.kind) {
      case 0:
        CartBottomSheetFragment.Companion cartBottomSheetCompanion = CartBottomSheetFragment.Companion;
        CartBottomSheetFragment cartBottomSheetFragment = (CartBottomSheetFragment) bottomSheetDialogFragment;
        cartBottomSheetFragment.launchContentSetup();
        return Unit.INSTANCE;
      case 1:
        CartBottomSheetFragment.Companion cartBottomSheetCompanion2 = CartBottomSheetFragment.Companion;
        Bundle arguments = bottomSheetDialogFragment.getArguments();
        if (arguments != null) {
          Serializable fragmentData;
          // Android 13 (Tiramisu) and later use the class-typed getSerializable; older versions
          // use the untyped call and set a value of any other type to null by hand.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragmentData = arguments.getSerializable("fragment_data", CartBottomSheetDataModel.class);
          } else {
            Serializable serializable = arguments.getSerializable("fragment_data");
            if (!(serializable instanceof CartBottomSheetDataModel)) {
              serializable = null;
            }
            fragmentData = (CartBottomSheetDataModel) serializable;
          }
          CartBottomSheetDataModel cartBottomSheetDataModel = (CartBottomSheetDataModel) fragmentData;
          if (cartBottomSheetDataModel != null) {
            return cartBottomSheetDataModel;
          }
        }
        // Missing arguments, a missing key or a wrongly typed value all land here, so kind 1
        // always returns a model, at worst an empty default one.
        return new CartBottomSheetDataModel();
      default:
        PaymentsInProgressBottomSheetFragment.Companion companion = PaymentsInProgressBottomSheetFragment.Companion;
        Bundle arguments2 = bottomSheetDialogFragment.getArguments();
        // Unlike kind 1 there is no default: missing arguments or a "model" value of another type
        // make this branch return null.
        Serializable serializable2 = arguments2 != null ? arguments2.getSerializable("model") : null;
        if (serializable2 instanceof PaymentsInProgressData) {
          paymentsInProgressData = (PaymentsInProgressData) serializable2;
        }
        return paymentsInProgressData;
    }
  }
}
