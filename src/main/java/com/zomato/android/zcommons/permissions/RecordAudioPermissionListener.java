/*
 * Snackbar action that requests the microphone permission again after the rationale is shown.
 */
package com.zomato.android.zcommons.permissions;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class RecordAudioPermissionListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public RecordAudioPermissionListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
        // Code 8 is the same request code ensureRecordAudioPermission uses on its direct path.
        ActivityCompat.requestPermissions(this.activity, permissions, 8);
    }
}
