/*
 * One object fills two roles for SelectMediaActivity. As an activity-result callback it passes the
 * permission-request result map to handleRequestPermissionResult, and as a click listener it
 * forwards clicks to onGrantPermissionClick.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

import java.util.Map;

public final class SelectMediaResultHandler
    implements ActivityResultCallback,
    ViewClickListener {
    public final SelectMediaActivity activity;

    public SelectMediaResultHandler(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public void onActivityResult(Object object) {
        this.activity.handleRequestPermissionResult((Map) object);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGrantPermissionClick(view);
    }
}
