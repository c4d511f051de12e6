/*
 * Handles cancel clicks on two bottom sheets, chosen by kind: kind 0 just dismisses the cart
 * bottom sheet, and any other kind backs out of an in-progress payment. That path halts the
 * sheet's progress animation at 0. When the sheet holds payment parameters, it logs the cancel
 * with the payable amount, removes the no-CVV fragment for the request code and marks the
 * transaction aborted. It always ends by logging the event without the amount and dismissing the
 * sheet.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.daldelia.blinkitanalytics.SafeAnalytics;
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher;
import com.daldelia.quickdelivery.common.payments.PaymentFlowParams;
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState;
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CartBottomSheetCancelListener implements View.OnClickListener {
  public final int kind;
  public final BottomSheetDialogFragment fragment;

  public CartBottomSheetCancelListener(BottomSheetDialogFragment bottomSheetDialogFragment, int kind) {
    this.kind = kind;
    this.fragment = bottomSheetDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
    switch (this.kind) {
      case 0:
        CartBottomSheetFragment.Companion cartBottomSheetCompanion = CartBottomSheetFragment.Companion;
        ((CartBottomSheetFragment) bottomSheetDialogFragment).dismiss();
        return;
      default:
        // This branch needs a PaymentsInProgressBottomSheetFragment; any other fragment makes the
        // cast throw ClassCastException.
        PaymentsInProgressBottomSheetFragment paymentsInProgressBottomSheetFragment = (PaymentsInProgressBottomSheetFragment) bottomSheetDialogFragment;
        paymentsInProgressBottomSheetFragment.setAnimationRunning(true);
        paymentsInProgressBottomSheetFragment.getBinding().dialogProgressView.clearAnimation();
        paymentsInProgressBottomSheetFragment.getBinding().dialogProgressView.setProgress(0);
        PaymentFlowParams paymentFlowParams = paymentsInProgressBottomSheetFragment.getPaymentParams();
        if (paymentFlowParams != null) {
          // The transaction data must be non-null here, since getPayableAmount and getIdentifier
          // are called on it without a check.
          PaymentTransactionData paymentTransactionData = paymentFlowParams.getTransactionData();
          HashMap map = MapsKt.hashMapOf(new Pair("event_name", "Cancel Before Checkout Clicked"), new Pair("payable_amount", String.valueOf(paymentTransactionData.getPayableAmount())));
          SafeAnalytics.INSTANCE.getClass();
          SafeAnalytics.INSTANCE.logEventLegacy(map);
          PaymentFlowDispatcher paymentFlowDispatcher = PaymentFlowDispatcher.INSTANCE;
          FragmentActivity activity = paymentFlowParams.getActivity();
          paymentFlowDispatcher.getClass();
          paymentFlowDispatcher.removeNoCvvFragment(activity, paymentFlowParams.getRequestCode());
          // The aborted state is recorded under the transaction's identifier, after the no-CVV
          // fragment for the same request code is removed.
          paymentFlowDispatcher.setPaymentActionState(paymentTransactionData.getIdentifier(), PaymentActionState.TRANSACTION_ABORTED);
        }
        // With payment parameters present this is the second "Cancel Before Checkout Clicked"
        // event, this one without payable_amount.
        SafeAnalytics safeAnalytics = SafeAnalytics.INSTANCE;
        HashMap map2 = MapsKt.hashMapOf(new Pair("event_name", "Cancel Before Checkout Clicked"));
        safeAnalytics.getClass();
        safeAnalytics.logEventLegacy(map2);
        paymentsInProgressBottomSheetFragment.dismiss();
        return;
    }
  }
}
