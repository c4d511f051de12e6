/*
 * Wraps one of two static CropView rect handlers as a Kotlin Function1, so it can be passed as a
 * plain function object. The kind fixed at construction picks the handler, and that handler's
 * return value is passed straight back.
 */
package com.daldelia.quickdelivery.common.custom.crop.cropview;

import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

public final class CropViewRectCallback implements Function1 {
    // Selects which CropView rect callback this instance invokes.
    public final int kind;
    public final CropView cropView;

    public CropViewRectCallback(CropView cropView, int kind) {
        this.kind = kind;
        this.cropView = cropView;
    }

    @Override
    public final Object invoke(Object obj) {
        CropView cropView = this.cropView;
        // The cast throws ClassCastException if the argument is not a RectF; a null passes through
        // to the handler.
        RectF rectF = (RectF) obj;
        switch (this.kind) {
            case 0:
                return CropView.onCropRectUpdated(cropView, rectF);
            // Every kind except 0 lands here, including values that are out of range.
            default:
                return CropView.onBitmapRectUpdated(cropView, rectF);
        }
    }
}
