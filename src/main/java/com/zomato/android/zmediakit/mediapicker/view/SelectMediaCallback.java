/*
 * Turns one Kotlin Function1 class into five different observers of V2SelectMediaActivity state,
 * selected by an action code.
 */
package com.zomato.android.zmediakit.mediapicker.view;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SelectMediaCallback implements Function1 {
  public final int action;

  public final V2SelectMediaActivity activity;

  public SelectMediaCallback(V2SelectMediaActivity v2SelectMediaActivity, int action) {
    this.action = action;
    this.activity = v2SelectMediaActivity;
  }

  @Override
  public final Object invoke(Object it) {
    int i = this.action;
    V2SelectMediaActivity v2SelectMediaActivity = this.activity;
    // The argument is cast to the type that the chosen handler expects: Boolean for 0 to 2,
    // ArrayList for 3 and Bundle otherwise. Pairing an action with the wrong data source throws
    // ClassCastException.
    switch (i) {
    case 0:
        return V2SelectMediaActivity.onLoadingChanged(v2SelectMediaActivity, (Boolean)it);
    case 1:
        return V2SelectMediaActivity.onPermissionChanged(v2SelectMediaActivity, (Boolean)it);
    case 2:
        return V2SelectMediaActivity.onSelectionEnabledChanged(v2SelectMediaActivity, (Boolean)it);
    case 3:
        return V2SelectMediaActivity.onMediaListChanged(v2SelectMediaActivity, (ArrayList)it);
    // Every code outside 0 to 3 lands here. A callback built with action 7, for example, passes
    // its argument as a Bundle to onResultReceived.
    default:
        return V2SelectMediaActivity.onResultReceived(v2SelectMediaActivity, (Bundle)it);
    }
  }
}
