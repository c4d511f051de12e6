/*
 * Routes a click to one of CameraActivity's static handlers, chosen by the action code fixed at
 * construction, so one listener class serves every camera control.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

public final class CameraClickListener
    implements View.OnClickListener {
    public final int action;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (
            action
        ) {
            // Any code outside 0 to 5, negatives included, lands here and switches to video mode.
            default: {
                CameraActivity.onVideoModeClicked(this.activity, view);
                return;
            }
            case 5: {
                CameraActivity.onPhotoModeClicked(this.activity, view);
                return;
            }
            case 4: {
                CameraActivity.onDoneClicked(this.activity, view);
                return;
            }
            case 3: {
                CameraActivity.onBackArrowClicked(this.activity, view);
                return;
            }
            case 2: {
                CameraActivity.onRecordButtonClicked(this.activity, view);
                return;
            }
            case 1: {
                CameraActivity.onTakePictureClicked(this.activity, view);
                return;
            }
            // Case 0 has no body and falls out of the switch to the flash handler below; every
            // other case returns before reaching it.
            case 0:
        }
        CameraActivity.onFlashButtonClicked(this.activity, view);
    }
}
