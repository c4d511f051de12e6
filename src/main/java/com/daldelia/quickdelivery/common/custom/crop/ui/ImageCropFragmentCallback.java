/*
 * Routes six kinds of ImageCropFragment events through a single Kotlin Function1 class. The kind
 * fixed at construction tells invoke how to cast its one argument and which static fragment
 * handler receives it along with the fragment. Values arrive as a Boolean, an AspectRatio, a
 * ResizedBitmap, a LoadingErrorOverlayDataType, an AspectRatioItemViewState or a RectF, and each
 * handler's return value goes back to the caller.
 */
package com.daldelia.quickdelivery.common.custom.crop.ui;

import android.graphics.RectF;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType;
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState;
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.model.AspectRatio;
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.ResizedBitmap;

import kotlin.jvm.functions.Function1;

public final class ImageCropFragmentCallback implements Function1 {
    // Selects which ImageCropFragment callback this instance invokes.
    public final int kind;
    public final ImageCropFragment imageCropFragment;

    public ImageCropFragmentCallback(ImageCropFragment imageCropFragment, int kind) {
        this.kind = kind;
        this.imageCropFragment = imageCropFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageCropFragment imageCropFragment = this.imageCropFragment;
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException on a null argument. The reference casts
                // below differ: they let null through to the handler.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ImageCropFragment.onRetainCropRectChanged(imageCropFragment, booleanValue);
            case 1:
                AspectRatio aspectRatio = (AspectRatio) obj;
                return ImageCropFragment.onAspectRatioPicked(imageCropFragment, aspectRatio);
            case 2:
                ResizedBitmap resizedBitmap = (ResizedBitmap) obj;
                return ImageCropFragment.onResizedBitmapReady(imageCropFragment, resizedBitmap);
            case 3:
                LoadingErrorOverlayDataType loadingErrorOverlayDataType = (LoadingErrorOverlayDataType) obj;
                return ImageCropFragment.onLoadingErrorStateChanged(imageCropFragment, loadingErrorOverlayDataType);
            case 4:
                AspectRatioItemViewState aspectRatioItemViewState = (AspectRatioItemViewState) obj;
                return ImageCropFragment.onAspectRatioItemSelected(imageCropFragment, aspectRatioItemViewState);
            // Kind 5 and any unlisted kind end here, so for those kinds the argument must be a
            // RectF.
            default:
                RectF rectF = (RectF) obj;
                return ImageCropFragment.onCropRectChanged(imageCropFragment, rectF);
        }
    }
}
