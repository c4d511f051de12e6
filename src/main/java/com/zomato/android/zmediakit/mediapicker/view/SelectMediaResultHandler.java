/*
 * Routes activity results from the media pickers to V2SelectMediaActivity. Action 0 expects a
 * single Uri, and any other action expects a List of picked items.
 */
package com.zomato.android.zmediakit.mediapicker.view;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class SelectMediaResultHandler implements ActivityResultCallback {
  public final int action;

  public final V2SelectMediaActivity activity;

  public SelectMediaResultHandler(V2SelectMediaActivity v2SelectMediaActivity, int action) {
    this.action = action;
    this.activity = v2SelectMediaActivity;
  }

  @Override
  public final void onActivityResult(Object it) {
    int i = this.action;
    V2SelectMediaActivity v2SelectMediaActivity = this.activity;
    if (i == 0) {
      // The result is cast without a check, so a registration whose contract produces another type
      // fails here with ClassCastException.
      V2SelectMediaActivity.onMediaPicked(v2SelectMediaActivity, (Uri) it);
    } else {
      V2SelectMediaActivity.onMultipleMediaPicked(v2SelectMediaActivity, (List) it);
    }
  }
}
