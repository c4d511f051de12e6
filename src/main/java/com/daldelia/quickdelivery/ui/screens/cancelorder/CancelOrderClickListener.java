/*
 * Handles clicks on CancelOrderBottomSheet: kind 0 asks the view model for the cancel-order
 * response for the sheet's order id and logs a "Cancel Order Clicked" event with the selected
 * reason, and any other kind just dismisses the sheet.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder;

import android.view.View;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.daldelia.blinkitanalytics.SafeAnalytics;

public final class CancelOrderClickListener implements View.OnClickListener {
  public final int kind;
  public final CancelOrderBottomSheet sheet;

  public CancelOrderClickListener(CancelOrderBottomSheet cancelOrderBottomSheet, int kind) {
    this.kind = kind;
    this.sheet = cancelOrderBottomSheet;
  }

  @Override
  public final void onClick(View view) {
    CancelOrderBottomSheet cancelOrderBottomSheet = this.sheet;
    switch (this.kind) {
      case 0:
        CancelOrderViewModel cancelOrderViewModel = cancelOrderBottomSheet.getViewModel();
        // getClass() here serves only to throw NullPointerException when the view model is null,
        // before the request is made.
        cancelOrderViewModel.getClass();
        cancelOrderViewModel.getCancelOrderResponseData(cancelOrderBottomSheet.getOrderId());
        SafeAnalytics safeAnalytics = SafeAnalytics.INSTANCE;
        HashMap map = MapsKt.hashMapOf(new Pair("event_name", "Cancel Order Clicked"), new Pair("reason", cancelOrderBottomSheet.getSelectedReasonText()));
        safeAnalytics.getClass();
        safeAnalytics.logEventLegacy(map);
        return;
      default:
        cancelOrderBottomSheet.dismiss();
        return;
    }
  }
}
