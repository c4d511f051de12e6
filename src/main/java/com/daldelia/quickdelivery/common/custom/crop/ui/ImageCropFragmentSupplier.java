/*
 * Wraps five static ImageCropFragment methods as Kotlin Function0 objects: the view model, the
 * fragment model, the crop request, the action manager and the square-crop request. The kind
 * chosen at construction selects the method. Each invoke calls that method again; nothing is
 * cached in this class.
 */
package com.daldelia.quickdelivery.common.custom.crop.ui;

import kotlin.jvm.functions.Function0;

public final class ImageCropFragmentSupplier implements Function0 {
    // Selects which ImageCropFragment supplier this instance invokes.
    public final int kind;
    public final ImageCropFragment imageCropFragment;

    public ImageCropFragmentSupplier(ImageCropFragment imageCropFragment, int kind) {
        this.kind = kind;
        this.imageCropFragment = imageCropFragment;
    }

    @Override
    public final Object invoke() {
        ImageCropFragment imageCropFragment = this.imageCropFragment;
        switch (this.kind) {
            case 0:
                return ImageCropFragment.createViewModel(imageCropFragment);
            case 1:
                return ImageCropFragment.resolveFragmentModel(imageCropFragment);
            case 2:
                return ImageCropFragment.provideCropRequest(imageCropFragment);
            case 3:
                return ImageCropFragment.createActionManager(imageCropFragment);
            // Kind 4 lands here, and so does any value outside 0 to 3.
            default:
                return ImageCropFragment.onSquareCropRequested(imageCropFragment);
        }
    }
}
