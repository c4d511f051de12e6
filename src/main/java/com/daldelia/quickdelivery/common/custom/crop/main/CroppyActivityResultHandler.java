/*
 * Adapts two CroppyActivity result handlers to a Kotlin Function1. The CropRequest is carried
 * alongside the activity, so the static handler gets both together with the incoming result. The
 * kind decides how the single argument is cast and where it goes: a CroppedBitmapData goes to the
 * success handler, and a CropPropsWithChoice goes to the props handler.
 */
package com.daldelia.quickdelivery.common.custom.crop.main;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropPropsWithChoice;
import com.daldelia.quickdelivery.common.custom.crop.ui.CroppedBitmapData;

import kotlin.jvm.functions.Function1;

public final class CroppyActivityResultHandler implements Function1 {
    // Selects which CroppyActivity result callback this instance invokes.
    public final int kind;
    public final CroppyActivity croppyActivity;
    public final CropRequest cropRequest;

    public CroppyActivityResultHandler(CroppyActivity croppyActivity, CropRequest cropRequest, int kind) {
        this.kind = kind;
        this.croppyActivity = croppyActivity;
        this.cropRequest = cropRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        CroppyActivity croppyActivity = this.croppyActivity;
        CropRequest cropRequest = this.cropRequest;
        switch (this.kind) {
            case 0:
                // If this kind is registered for a different result type, the cast fails with
                // ClassCastException.
                CroppedBitmapData croppedBitmapData = (CroppedBitmapData) obj;
                return CroppyActivity.onCropSucceeded(croppyActivity, cropRequest, croppedBitmapData);
            default:
                CropPropsWithChoice cropPropsWithChoice = (CropPropsWithChoice) obj;
                return CroppyActivity.onCropPropsChosen(croppyActivity, cropRequest, cropPropsWithChoice);
        }
    }
}
