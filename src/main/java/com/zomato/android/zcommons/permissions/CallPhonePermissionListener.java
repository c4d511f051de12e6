/*
 * Snackbar action that asks the system again for the phone-call permission when its OK button is
 * tapped.
 */
package com.zomato.android.zcommons.permissions;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class CallPhonePermissionListener implements View.OnClickListener {
  public final FragmentActivity activity;

  public CallPhonePermissionListener(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    String[] permissions = new String[] {"android.permission.CALL_PHONE"};
    // Request code 6 is the one ensureCallPhonePermission uses on its direct path, so the
    // activity's result callback sees one code for both routes.
    ActivityCompat.requestPermissions(this.activity, permissions, 6);
  }
}
