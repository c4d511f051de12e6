/*
 * Wraps one of five static CropView callbacks as a Kotlin Function0, so they can be handed over as
 * no-argument function objects. The kind set at construction selects the callback, and its return
 * value is passed back unchanged.
 */
package com.daldelia.quickdelivery.common.custom.crop.cropview;

import kotlin.jvm.functions.Function0;

public final class CropViewSupplier implements Function0 {
    // Selects which CropView callback this instance invokes.
    public final int kind;
    public final CropView cropView;

    public CropViewSupplier(CropView cropView, int kind) {
        this.kind = kind;
        this.cropView = cropView;
    }

    @Override
    public final Object invoke() {
        CropView cropView = this.cropView;
        switch (this.kind) {
            case 0:
                return CropView.onCropViewInvalidated(cropView);
            case 1:
                return CropView.onBitmapMatrixChanged(cropView);
            case 2:
                return CropView.onSettleAnimationFinished(cropView);
            case 3:
                return CropView.onGestureAnimationUpdate(cropView);
            // Kind 4 lands here, and so does any value above 3 or below 0.
            default:
                return CropView.onGestureAnimationEnd(cropView);
        }
    }
}
