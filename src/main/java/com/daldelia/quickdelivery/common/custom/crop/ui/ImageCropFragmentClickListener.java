/*
 * Lets one View.OnClickListener class serve three ImageCropFragment buttons. Kind 0 forwards the
 * click to the save handler, kind 1 to rotate-left, and any other kind to rotate-right; each
 * handler receives the fragment and the clicked view.
 */
package com.daldelia.quickdelivery.common.custom.crop.ui;

import android.view.View;

public final class ImageCropFragmentClickListener implements View.OnClickListener {
    // Selects which ImageCropFragment click handler this instance invokes.
    public final int kind;
    public final ImageCropFragment imageCropFragment;

    public ImageCropFragmentClickListener(ImageCropFragment imageCropFragment, int kind) {
        this.kind = kind;
        this.imageCropFragment = imageCropFragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener holds a strong reference to the fragment for as long as the listener itself
        // is reachable.
        ImageCropFragment imageCropFragment = this.imageCropFragment;
        switch (this.kind) {
            case 0:
                ImageCropFragment.onSaveButtonClick(imageCropFragment, view);
                return;
            case 1:
                ImageCropFragment.onRotateLeftClick(imageCropFragment, view);
                return;
            default:
                ImageCropFragment.onRotateRightClick(imageCropFragment, view);
                return;
        }
    }
}
