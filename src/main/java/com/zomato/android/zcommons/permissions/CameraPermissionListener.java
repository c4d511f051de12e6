/*
 * Snackbar action that asks the system for the camera permission after the rationale has been
 * shown.
 */
package com.zomato.android.zcommons.permissions;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zomato.android.zcommons.baseinterface.BaseActivity;

public final class CameraPermissionListener implements View.OnClickListener {
  public final BaseActivity activity;

  public CameraPermissionListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    String[] permissions = new String[] {"android.permission.CAMERA"};
    // Code 4 is the same request code requestCameraPermission uses when it asks without a
    // rationale.
    ActivityCompat.requestPermissions(this.activity, permissions, 4);
  }
}
