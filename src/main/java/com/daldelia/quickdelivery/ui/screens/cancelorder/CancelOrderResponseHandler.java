/*
 * Reacts to a finished cancel-order call by logging an "Order Cancelled" event with the sheet's
 * selected reason and then dismissing CancelOrderBottomSheet, returning Unit.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import com.daldelia.blinkitanalytics.SafeAnalytics;

public final class CancelOrderResponseHandler implements Function1 {
  public final CancelOrderBottomSheet sheet;

  public CancelOrderResponseHandler(CancelOrderBottomSheet cancelOrderBottomSheet) {
    this.sheet = cancelOrderBottomSheet;
  }

  @Override
  public final Object invoke(Object obj) {
    Response response = (Response) obj;
    SafeAnalytics safeAnalytics = SafeAnalytics.INSTANCE;
    HashMap map = MapsKt.hashMapOf(new Pair("event_name", "Order Cancelled"), new Pair("reason", this.sheet.getSelectedReasonText()));
    safeAnalytics.getClass();
    // Goes through logEvent, whereas the click listener's "Cancel Order Clicked" event uses
    // logEventLegacy.
    safeAnalytics.logEvent(map);
    // Dismissal comes last, after the reason text has been read from the sheet.
    this.sheet.dismiss();
    return Unit.INSTANCE;
  }
}
